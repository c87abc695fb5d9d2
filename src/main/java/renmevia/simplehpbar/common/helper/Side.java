/*
 * Chooses which rounded end of a bar gets drawn, and BOTH draws both.
 */
package renmevia.simplehpbar.common.helper;

public enum Side
{
    LEFT,
    RIGHT,
    BOTH;
}
