package renmevia.simplehpbar.common.helper;

/**
 * Per-entity HP bar state, held in public mutable fields.
 */
public class EntityData
{
    public int currentHpWidth; // Current Width of the HP Bar
    public int startTick; // The start tick since the hp bar width has started to go down
    public int decreaseSpeed; // The speed it should tick the hp bar down
    public EntityData(int currentHpWidth, int startTick, int decreaseSpeed)
    {
        this.currentHpWidth = currentHpWidth;
        this.startTick = startTick;
        this.decreaseSpeed = decreaseSpeed;
    }
}
