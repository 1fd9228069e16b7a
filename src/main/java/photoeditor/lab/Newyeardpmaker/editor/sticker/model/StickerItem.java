/*
 * Holds one sticker's placement, picture source and look as plain fields with getters and setters.
 * StickerView reads the position, size, rotation, resId, stickerPath, colour and opacity, and
 * writes the position back as the sticker moves.
 */
package photoeditor.lab.Newyeardpmaker.editor.sticker.model;

/**
 * One sticker of a template, a row of COMPONENT_INFO; CardStore fills it by column position.
 */
public class StickerItem {
    private int id;
    private int templateId;
    /**
     * Top-left corner in canvas pixels. The setters do no range check; StickerView.moveBy clamps
     * it to between 0 and the canvas size.
     */
    private float posX;
    private float posY;
    /**
     * Width and height extend the drawn and touchable rectangle from posX and posY; the bitmap is
     * stretched to fill it.
     */
    private float width;
    private float height;
    /**
     * Degrees, turned clockwise around the rectangle's centre when drawn. Touches are still tested
     * against the unrotated rectangle.
     */
    private float rotation;
    private float yRotation;
    /** Name of the sticker's drawable; the view draws it. */
    private String resId;
    private String type;
    private int order;
    /** Tint for the sticker; 0 leaves it untinted. */
    private int color;
    /** 0 to 255. */
    private int opacity = 255;
    private int xRotateProg;
    private int yRotateProg;
    private int zRotateProg;
    private int scale;
    /** Empty for a template's own drawable sticker, else an asset path. */
    private String stickerPath = "";
    private String colorType;
    private int hue;
    private int fieldOne;
    private String fieldTwo;
    private String fieldThree;
    private String fieldFour;
    /** The fields from here on have no column in COMPONENT_INFO. */
    private int brightness;
    private int contrast;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private int shadowColor;
    private int borderColor;
    private int borderWidth;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getTemplateId() { return templateId; }
    public void setTemplateId(int templateId) { this.templateId = templateId; }
    public float getPosX() { return posX; }
    public void setPosX(float posX) { this.posX = posX; }
    public float getPosY() { return posY; }
    public void setPosY(float posY) { this.posY = posY; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public float getYRotation() { return yRotation; }
    public void setYRotation(float yRotation) { this.yRotation = yRotation; }
    public String getResId() { return resId; }
    /**
     * Read only when stickerPath is null or empty. It is looked up as a drawable name, and if none
     * matches it is drawn as text instead.
     */
    public void setResId(String resId) { this.resId = resId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public int getColor() { return color; }
    /**
     * The tint is copied into StickerView's paint, so after setting it call updatePaint on the
     * view or the old tint stays.
     */
    public void setColor(int color) { this.color = color; }
    public int getOpacity() { return opacity; }
    /**
     * Like the colour, it takes effect only after the view's updatePaint.
     */
    public void setOpacity(int opacity) { this.opacity = opacity; }
    public int getXRotateProg() { return xRotateProg; }
    public void setXRotateProg(int xRotateProg) { this.xRotateProg = xRotateProg; }
    public int getYRotateProg() { return yRotateProg; }
    public void setYRotateProg(int yRotateProg) { this.yRotateProg = yRotateProg; }
    public int getZRotateProg() { return zRotateProg; }
    public void setZRotateProg(int zRotateProg) { this.zRotateProg = zRotateProg; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    public String getStickerPath() { return stickerPath; }
    /**
     * The picture is decoded only in StickerView.setComponentInfo, so changing the path of an item
     * already shown does not reload it until the item is set again.
     */
    public void setStickerPath(String stickerPath) { this.stickerPath = stickerPath; }
    public String getColorType() { return colorType; }
    public void setColorType(String colorType) { this.colorType = colorType; }
    public int getHue() { return hue; }
    public void setHue(int hue) { this.hue = hue; }
    public int getFieldOne() { return fieldOne; }
    public void setFieldOne(int fieldOne) { this.fieldOne = fieldOne; }
    public String getFieldTwo() { return fieldTwo; }
    public void setFieldTwo(String fieldTwo) { this.fieldTwo = fieldTwo; }
    public String getFieldThree() { return fieldThree; }
    public void setFieldThree(String fieldThree) { this.fieldThree = fieldThree; }
    public String getFieldFour() { return fieldFour; }
    public void setFieldFour(String fieldFour) { this.fieldFour = fieldFour; }
    public int getBrightness() { return brightness; }
    public void setBrightness(int brightness) { this.brightness = brightness; }
    public int getContrast() { return contrast; }
    public void setContrast(int contrast) { this.contrast = contrast; }
    public boolean getFlipHorizontal() { return flipHorizontal; }
    public void setFlipHorizontal(boolean flipHorizontal) { this.flipHorizontal = flipHorizontal; }
    public boolean getFlipVertical() { return flipVertical; }
    public void setFlipVertical(boolean flipVertical) { this.flipVertical = flipVertical; }
    public int getShadowColor() { return shadowColor; }
    public void setShadowColor(int shadowColor) { this.shadowColor = shadowColor; }
    public int getBorderColor() { return borderColor; }
    public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
    public int getBorderWidth() { return borderWidth; }
    public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }
}
