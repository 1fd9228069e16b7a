/*
 * Holds the fields of one card template as a plain bean. Each value is set and read through its
 * own setter and getter, with no checks or links between fields.
 */
package photoeditor.lab.Newyeardpmaker.extra;

public class TemplateInfo {
	private String occasion;
	private String title;
	private String category;
	/**
	 * sourcePath, backgroundName and text start as empty strings, while occasion, title, category,
	 * typeIndex and the URLs start as null; callers should allow for both.
	 */
	private String sourcePath="";
	private String thumbnailUrl;
	private String typeIndex;
	private String imageUrl;
	/**
	 * templateType, templateIndex and templateId default to 0, so 0 can mean "never set" as well as
	 * a real value.
	 */
	int templateType=0;
	private String backgroundName="";
	/**
	 * templateType and templateIndex are package-private, so other classes in this package can
	 * read or change them without going through the accessors.
	 */
	int templateIndex=0;
	private String text="";
	private int templateId;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTemplateType(int templateType)
	{
		this.templateType=templateType;
	}
	public int getTemplateType()
	{
		return templateType;
	}
	public void setTemplateIndex(int templateIndex)
	{
		this.templateIndex=templateIndex;
	}
	public void setBackgroundName(String backgroundName)
	{
		this.backgroundName=backgroundName;
	}
	public String getBackgroundName()
	{
		return backgroundName;
	}
	public void setTemplateId(int templateId)
	{
		this.templateId=templateId;
	}
	/**
	 * typeIndex is kept as a String, separate from the int templateIndex, and nothing here keeps
	 * the two in step.
	 */
	public void setTypeIndex(String typeIndex) {
		this.typeIndex = typeIndex;
	}
	public int getTemplateIndex()
	{
		return templateIndex;
	}
	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	public String getTypeIndex() {
		return typeIndex;
	}
	public void setCategory(String category) {
		this.category = category;
	}   
	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
	public void setText(String text)
	{
		this.text=text;
	}
	
	public String getCategory() {
		return category;
	}   
	/**
	 * No setter rejects null, so passing null here replaces the empty-string default and
	 * getSourcePath then returns null. The same holds for setBackgroundName and setText.
	 */
	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}
	public String getText()
	{
		return text;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int getTemplateId()
	{
		return templateId;
	}
	
	public void setOccasion(String occasion) {
		this.occasion = occasion;
	}
	public String getSourcePath() {
		return sourcePath;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getOccasion() {
		return occasion;
	}
	

}
