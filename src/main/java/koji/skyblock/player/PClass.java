/*
 * Formats with US comma grouping and two or zero decimals: format(250000, false) gives "250,000".
 */
package koji.skyblock.player;

import java.util.Locale;

public class PClass {
    public static String format(double amount, boolean decimals) {
        return String.format(Locale.US, decimals ? "%,.2f" : "%,.0f", amount);
    }
}
