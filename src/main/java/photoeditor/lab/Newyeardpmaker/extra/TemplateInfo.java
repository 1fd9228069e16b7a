package photoeditor.lab.Newyeardpmaker.extra;

/**
 * Plain holder for one template's metadata; it checks nothing and copies no values.
 */
public class TemplateInfo {
	private String link;
	private String title;
	private String category;
	/**
	 * description, path and text start as empty strings, while link, title, category and the URLs
	 * start as null; callers should allow for both.
	 */
	private String description="";
	private String thumbnailUrl;
	private String previewUrl;
	private String imageUrl;
	/**
	 * type and index default to 0 and width to 0, so 0 can mean "never set" as well as a real
	 * value.
	 */
	int type=0;
	private String path="";
	int index=0;
	private String text="";
	private int width;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type)
	{
		this.type=type;
	}
	public int getType()
	{
		return type;
	}
	public void setIndex(int index)
	{
		this.index=index;
	}
	public void setPath(String path)
	{
		this.path=path;
	}
	public String getPath()
	{
		return path;
	}
	public void setWidth(int width)
	{
		this.width=width;
	}
	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}
	public int getIndex()
	{
		return index;
	}
	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	public String getPreviewUrl() {
		return previewUrl;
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
	public void setDescription(String description) {
		this.description = description;
	}
	public String getText()
	{
		return text;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int getWidth()
	{
		return width;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	public String getDescription() {
		return description;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getLink() {
		return link;
	}
	

}
