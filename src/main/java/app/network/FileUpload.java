/*
 * Pairs a file name with its raw bytes; the empty constructor leaves both null.
 */
package app.network;

public class FileUpload {
    public byte[] content;
    public String name;

    public FileUpload() {
    }

    public FileUpload(String str, byte[] bArr) {
        this.name = str;
        this.content = bArr;
    }
}
