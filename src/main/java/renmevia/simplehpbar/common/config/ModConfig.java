/*
 * Holds one preset of health-bar display settings as public mutable fields and turns them into
 * JSON text. A caller builds it with a File, fills the fields group by group through setBase and
 * the set...Data methods, then calls createJsonContentInString, which reads every field by string
 * concatenation. The four list fields must be non-null by then, or their toString calls throw
 * NullPointerException. The File is only stored; no method here reads or writes it.
 */
package renmevia.simplehpbar.common.config;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.util.ArrayList;

public class ModConfig {

    /**
     * Assigned by the constructor and not read by any method in this class.
     */
    public File filename;

    /* GENERAL CONFIG VALUES */
    public boolean mainConfig;
    public boolean inUse;
    /**
     * Written between quotes without changes; a null value becomes the text "null" inside the
     * quotes.
     */
    public String presetName;

    /**
     * Each list is written with ArrayList.toString, which puts each element's JsonNode.toString
     * inside brackets, separated by ", ". Text nodes zombie and cow give ["zombie", "cow"], and an
     * empty list gives []. This pair goes under useOnEntities as registryName and containsName,
     * and the dontUse pair goes under dontUseOnEntities.
     */
    public ArrayList<JsonNode> useOnEntitiesRegistryName;
    public ArrayList<JsonNode> useOnEntitiesContainsName;
    public ArrayList<JsonNode> dontUseOnEntitiesRegistryName;
    public ArrayList<JsonNode> dontUseOnEntitiesContainsName;

    /**
     * Written as the top-level maxDistance; no method here bounds it, so a negative value is
     * serialized as it is.
     */
    public int maxDistance;

    public int positionX;
    public int positionY;
    /**
     * Java concatenation prints a double with its decimal part, so a scale of 2 appears as 2.0 in
     * the JSON.
     */
    public double scaleX;
    public double scaleY;

    /* ALL COMPONENTS CONFIG VALUES */

    public int bgcolor;
    /**
     * Background colour is a single int but is written as a one-element array: 42 becomes [42].
     */
    public double bgtransparency;
    public int bgposx;
    public int bgposy;
    public int bgsizex;
    public int bgsizey;
    public int bgborderradius;

    /**
     * The three ints are written in this order as hpBar's colour array: 10, 20, 30 becomes [10,
     * 20, 30].
     */
    public int hpcolor1;
    public int hpcolor2;
    public int hpcolor3;
    public double hptransparency;
    public int hpposx;
    public int hpposy;
    public int hpsizex;
    public int hpsizey;
    public int hpborderradius;

    /**
     * These three colours and the transparency form the lostHpBar object's colour and
     * transparency.
     */
    public int temphpcolor1;
    public int temphpcolor2;
    public int temphpcolor3;
    public double temphptransparency;
    /**
     * Despite the hp prefix, both speeds belong to lostHpBar and are set only through
     * setLostHpbarData.
     */
    public int hpStartSpeed;
    public int hpDecreaseSpeed;

    /**
     * The text groups store their strings unchanged and write them between quotes. The align and
     * decimal-format strings are not checked or parsed here.
     */
    public String nameAddBeforeText;
    public String nameAddAfterText;
    public String nameTextAlign;
    public int namecolor;
    public double nametransparency;
    public int nameposx;
    public int nameposy;
    public double namescalex;
    public double namescaley;

    public String hpminAddBeforeText;
    public String hpminAddAfterText;
    public String hpminTextAlign;
    public String hpmindecimalFormat;
    public int hpmintextcolor;
    public double hpmintexttransparency;
    public int hpmintextposx;
    public int hpmintextposy;
    public double hpmintextscalex;
    public double hpmintextscaley;

    public String hpmaxAddBeforeText;
    public String hpmaxAddAfterText;
    public String hpmaxTextAlign;
    public String hpmaxdecimalFormat;
    public int hpmaxtextcolor;
    public double hpmaxtexttransparency;
    public int hpmaxtextposx;
    public int hpmaxtextposy;
    public double hpmaxtextscalex;
    public double hpmaxtextscaley;

    public String hpInPercentAddBeforeText;
    public String hpInPercentAddAfterText;
    public String hpInPercentTextAlign;
    public String hpinpercentdecimalFormat;
    public int hpinpercenttextcolor;
    public double hpinpercenttexttransparency;
    public int hpinpercenttextposx;
    public int hpinpercenttextposy;
    public double hpinpercenttextscalex;
    public double hpinpercenttextscaley;

    /**
     * Only filename is set here. Every other field keeps its Java default (false, 0, 0.0 or null)
     * until the setters run, so calling createJsonContentInString before setBase fails on the null
     * lists.
     */
    public ModConfig(File fn) {
        this.filename = fn;
    }
    /**
     * Parameters are positional. The int posX/posY come before the double scaleX/scaleY. The four
     * lists are kept by reference, so later changes the caller makes to them show up in the next
     * serialization.
     */
    public void setBase(boolean mainConfig, boolean inUse, String presetName, ArrayList<JsonNode> useRegistryNames, ArrayList<JsonNode> useContainsNames, ArrayList<JsonNode> dontUseRegistryNames, ArrayList<JsonNode> dontUseContainsNames,
                        int maxDistance, int posX,int posY,double scaleX,double scaleY) {
        this.mainConfig = mainConfig;
        this.inUse = inUse;
        this.presetName = presetName;
        this.useOnEntitiesRegistryName = useRegistryNames;
        this.useOnEntitiesContainsName = useContainsNames;
        this.dontUseOnEntitiesRegistryName = dontUseRegistryNames;
        this.dontUseOnEntitiesContainsName = dontUseContainsNames;
        this.maxDistance = maxDistance;
        this.positionX = posX;
        this.positionY = posY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
    /**
     * One colour int plus a border radius. Sizes and positions are stored without any range check.
     */
    public void setBackgroundData(int color, double transparency, int posX, int posY, int sizeX, int sizeY, int borderRadius) {
        this.bgcolor = color;
        this.bgtransparency = transparency;
        this.bgposx = posX;
        this.bgposy = posY;
        this.bgsizex = sizeX;
        this.bgsizey = sizeY;
        this.bgborderradius = borderRadius;
    }
    /**
     * color1 to color3 fill hpBar's colour array in parameter order.
     */
    public void setHpbarData(int color1, int color2, int color3, double transparency, int posX, int posY, int sizeX, int sizeY, int borderRadius) {
        this.hpcolor1 = color1;
        this.hpcolor2 = color2;
        this.hpcolor3 = color3;
        this.hptransparency = transparency;
        this.hpposx = posX;
        this.hpposy = posY;
        this.hpsizex = sizeX;
        this.hpsizey = sizeY;
        this.hpborderradius = borderRadius;
    }
    /**
     * Colours and transparency here feed lostHpBar alongside the two speed values.
     */
    public void setLostHpbarData(int color1, int color2, int color3, double transparency, int startSpeed, int decreaseSpeed) {
        this.temphpcolor1 = color1;
        this.temphpcolor2 = color2;
        this.temphpcolor3 = color3;
        this.temphptransparency = transparency;
        this.hpStartSpeed = startSpeed;
        this.hpDecreaseSpeed = decreaseSpeed;
    }
    /**
     * Unlike the three hp text setters, the name group has no decimalFormat parameter.
     */
    public void setNameData(String beforeText, String afterText, String textAlign, int color, double transparency, int posX, int posY, double scaleX, double scaleY) {
        this.nameAddBeforeText = beforeText;
        this.nameAddAfterText = afterText;
        this.nameTextAlign = textAlign;
        this.namecolor = color;
        this.nametransparency = transparency;
        this.nameposx = posX;
        this.nameposy = posY;
        this.namescalex = scaleX;
        this.namescaley = scaleY;
    }
    /**
     * setHpMinData, setHpMaxData and setHpInPercentData share one parameter order, with
     * decimalFormat fourth, before the colour.
     */
    public void setHpMinData(String beforeText, String afterText, String textAlign, String decimalFormat,int color, double transparency, int posX, int posY, double scaleX,double scaleY) {
        this.hpminAddBeforeText = beforeText;
        this.hpminAddAfterText = afterText;
        this.hpminTextAlign = textAlign;
        this.hpmindecimalFormat = decimalFormat;
        this.hpmintextcolor = color;
        this.hpmintexttransparency = transparency;
        this.hpmintextposx = posX;
        this.hpmintextposy = posY;
        this.hpmintextscalex = scaleX;
        this.hpmintextscaley = scaleY;
    }
    public void setHpMaxData(String beforeText, String afterText, String textAlign, String decimalFormat, int color, double transparency, int posX, int posY, double scaleX,double scaleY) {
        this.hpmaxAddBeforeText = beforeText;
        this.hpmaxAddAfterText = afterText;
        this.hpmaxTextAlign = textAlign;
        this.hpmaxdecimalFormat = decimalFormat;
        this.hpmaxtextcolor = color;
        this.hpmaxtexttransparency = transparency;
        this.hpmaxtextposx = posX;
        this.hpmaxtextposy = posY;
        this.hpmaxtextscalex = scaleX;
        this.hpmaxtextscaley = scaleY;
    }
    public void setHpInPercentData(String beforeText, String afterText, String textAlign, String decimalFormat, int color, double transparency, int posX, int posY, double scaleX,double scaleY) {
        this.hpInPercentAddBeforeText = beforeText;
        this.hpInPercentAddAfterText = afterText;
        this.hpInPercentTextAlign = textAlign;
        this.hpinpercentdecimalFormat = decimalFormat;
        this.hpinpercenttextcolor = color;
        this.hpinpercenttexttransparency = transparency;
        this.hpinpercenttextposx = posX;
        this.hpinpercenttextposy = posY;
        this.hpinpercenttextscalex = scaleX;
        this.hpinpercenttextscaley = scaleY;
    }

    /**
     * Builds the whole document as one concatenated string. The top-level values come first, then
     * seven nested objects in a fixed order: background, hpBar, lostHpBar, nameText, minHpText,
     * maxHpText and hpInPercentText. Lines end in CRLF, and the stray tabs and spaces are
     * whitespace that JSON parsers ignore. Each object's last member has no trailing comma, so a
     * new last member needs a comma added to the line before it.
     */
    public String createJsonContentInString() {
        String content = "";
        content += "{\r\n" +
                    "\t\"mainConfig\": "+this.mainConfig+",\r\n" +
                    "\t\"inUse\": "+this.inUse+",\r\n" +
                    "  \t\"presetName\": \""+this.presetName+"\",\r\n" +
                    "\t\"useOnEntities\": {\r\n" +
                    "\t\t\"registryName\": "+this.useOnEntitiesRegistryName.toString()+",\r\n" +
                    "\t\t\"containsName\": "+this.useOnEntitiesContainsName.toString()+"\r\n" +
                    "\t},\r\n" +
                    "\t\"dontUseOnEntities\": {\r\n" +
                    "\t\t\"registryName\": "+this.dontUseOnEntitiesRegistryName.toString()+",\r\n" +
                    "\t\t\"containsName\": "+this.dontUseOnEntitiesContainsName.toString()+"\r\n" +
                    "\t},\r\n" +
                    "  \t\"maxDistance\": "+this.maxDistance+",\r\n" +
        "\t\"positionX\":"+this.positionX+",\r\n" +
        "\t\"positionY\":"+this.positionY+",\r\n" +
        "\t\"scaleX\":"+this.scaleX+",\r\n" +
        " \t\"scaleY\":"+this.scaleY+",\r\n" +
                    "\t\t\r\n" +
                    "  \t\"background\": {\r\n" +
                    "\t\t\"color\":["+this.bgcolor+"],\r\n" +
                    "\t\t\"transparency\":"+this.bgtransparency+",\r\n" +
                    "\t\t\"positionX\":"+this.bgposx+",\r\n" +
                    "\t\t\"positionY\":"+this.bgposy+",\r\n" +
                    "\t\t\"sizeX\":"+this.bgsizex+",\r\n" +
                    "\t\t\"sizeY\":"+this.bgsizey+",\r\n" +
                    "\t\t\"borderRadius\":"+this.bgborderradius+"\r\n" +
                    "\t},\r\n" +
                    "\t\r\n" +
                    "\t\"hpBar\": {\r\n" +
                    "\t\t\"color\":["+this.hpcolor1+", "+this.hpcolor2+", "+this.hpcolor3+"],\r\n" +
                    "\t\t\"transparency\":"+this.hptransparency+",\r\n" +
                    "\t\t\"positionX\":"+this.hpposx+",\r\n" +
                    "\t\t\"positionY\":"+this.hpposy+",\r\n" +
                    "\t\t\"sizeX\":"+this.hpsizex+",\r\n" +
                    "\t\t\"sizeY\":"+this.hpsizey+",\r\n" +
                    "\t\t\"borderRadius\":"+this.hpborderradius+"\r\n" +
                    "\t},\r\n" +
                    "\t\r\n" +
                    "\t\"lostHpBar\": {\r\n" +
                    "\t\t\"color\":["+this.temphpcolor1+", "+this.temphpcolor2+", "+this.temphpcolor3+"],\r\n" +
                    "\t\t\"transparency\":"+this.temphptransparency+",\r\n" +
                    "\t\t\"startSpeed\":"+this.hpStartSpeed+",\r\n" +
                    "\t\t\"decreaseSpeed\":"+this.hpDecreaseSpeed+"\r\n" +
                    "\t},\r\n" +
                    "\t\r\n" +
                    "\t\"nameText\": {\r\n" +
                    "\t\t\"addBeforeText\":\""+this.nameAddBeforeText+"\",\r\n" +
                    "\t\t\"addAfterText\":\""+this.nameAddAfterText+"\",\r\n" +
                    "\t\t\"textAlign\":\""+this.nameTextAlign+"\",\r\n" +
                    "\t\t\"color\":["+this.namecolor+"],\r\n" +
                    "\t\t\"transparency\":"+this.nametransparency+",\r\n" +
                    "\t\t\"positionX\":"+this.nameposx+",\r\n" +
                    "\t\t\"positionY\":"+this.nameposy+",\r\n" +
                    "\t\t\"scaleX\":"+this.namescalex+",\r\n" +
                    "\t\t\"scaleY\":"+this.namescaley+"\r\n" +
                    "\t},\r\n" +
                    "\t\r\n" +
                    "\t\"minHpText\": {\r\n" +
                    "\t\t\"addBeforeText\":\""+this.hpminAddBeforeText+"\",\r\n" +
                    "\t\t\"addAfterText\":\""+this.hpminAddAfterText+"\",\r\n" +
                    "\t\t\"textAlign\":\""+this.hpminTextAlign+"\",\r\n" +
                    "\t\t\"decimalFormat\":\""+this.hpmindecimalFormat+"\",\r\n" +
                    "\t\t\"color\":["+this.hpmintextcolor+"],\r\n" +
                    "\t\t\"transparency\":"+this.hpmintexttransparency+",\r\n" +
                    "\t\t\"positionX\":"+this.hpmintextposx+",\r\n" +
                    "\t\t\"positionY\":"+this.hpmintextposy+",\r\n" +
                    "\t\t\"scaleX\":"+this.hpmintextscalex+",\r\n" +
                    "\t\t\"scaleY\":"+this.hpmintextscaley+"\r\n" +
                    "\t},\r\n" +
                    "\t\r\n" +
                    "\t\"maxHpText\": {\r\n" +
                    "\t\t\"addBeforeText\":\""+this.hpmaxAddBeforeText+"\",\r\n" +
                    "\t\t\"addAfterText\":\""+this.hpmaxAddAfterText+"\",\r\n" +
                    "\t\t\"textAlign\":\""+this.hpmaxTextAlign+"\",\r\n" +
                    "\t\t\"decimalFormat\":\""+this.hpmaxdecimalFormat+"\",\r\n" +
                    "\t\t\"color\":["+this.hpmaxtextcolor+"],\r\n" +
                    "\t\t\"transparency\":"+this.hpmaxtexttransparency+",\r\n" +
                    "\t\t\"positionX\":"+this.hpmaxtextposx+",\r\n" +
                    "\t\t\"positionY\":"+this.hpmaxtextposy+",\r\n" +
                    "\t\t\"scaleX\":"+this.hpmaxtextscalex+",\r\n" +
                    "\t\t\"scaleY\":"+this.hpmaxtextscaley+"\r\n" +
                    "\t},\r\n" +
                    "\t\r\n" +
                    "\t\"hpInPercentText\": {\r\n" +
                    "\t\t\"addBeforeText\":\""+this.hpInPercentAddBeforeText+"\",\r\n" +
                    "\t\t\"addAfterText\":\""+this.hpInPercentAddAfterText+"\",\r\n" +
                    "\t\t\"textAlign\":\""+this.hpInPercentTextAlign+"\",\r\n" +
                    "\t\t\"decimalFormat\":\""+this.hpinpercentdecimalFormat+"\",\r\n" +
                    "\t\t\"color\":["+this.hpinpercenttextcolor+"],\r\n" +
                    "\t\t\"transparency\":"+this.hpinpercenttexttransparency+",\r\n" +
                    "\t\t\"positionX\":"+this.hpinpercenttextposx+",\r\n" +
                    "\t\t\"positionY\":"+this.hpinpercenttextposy+",\r\n" +
                    "\t\t\"scaleX\":"+this.hpinpercenttextscalex+",\r\n" +
                    "\t\t\"scaleY\":"+this.hpinpercenttextscaley+"\r\n" +
                    "\t}\r\n" +
                    "}";
        // Only the text is returned; writing it to filename is left to the caller.
        return content;
    }
}
