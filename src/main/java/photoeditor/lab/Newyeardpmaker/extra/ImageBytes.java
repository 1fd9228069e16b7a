/*
 * A serializable holder that carries raw bytes in its public data field.
 */
package photoeditor.lab.Newyeardpmaker.extra;

import java.io.Serializable;

public class ImageBytes implements Serializable {
	public byte[] data;
}
