/*
 * Stat kinds, used by UtilsTest as StatMap keys.
 */
package koji.skyblock.player;

public enum Stats {
    HEALTH, DEFENSE, STRENGTH, SPEED, CRIT_CHANCE, CRIT_DAMAGE, INTELLIGENCE, MINING_SPEED
}
