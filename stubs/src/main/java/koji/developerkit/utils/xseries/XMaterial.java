// Stand-in for koji.developerkit's XMaterial.
package koji.developerkit.utils.xseries;

import java.util.*;

/**
 * Only these twelve; XSeries defines GLASS and hundreds more.
 */
public enum XMaterial {
    BARRIER, PLAYER_HEAD, BLACK_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE, WHITE_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE,
    PURPLE_STAINED_GLASS_PANE, LIME_STAINED_GLASS_PANE, LIGHT_BLUE_STAINED_GLASS_PANE, ORANGE_STAINED_GLASS_PANE,
    YELLOW_STAINED_GLASS_PANE, MAGENTA_STAINED_GLASS_PANE;

    public static Optional<XMaterial> matchXMaterial(String name) {
        return Arrays.stream(values()).filter(m -> m.name().equalsIgnoreCase(name)).findFirst();
    }
}
