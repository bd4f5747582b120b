// Stand-in for the app's backends: a reply that is not an envelope (a page, a file).
package standin;

public final class Raw {
    final int status;
    final String contentType;
    final byte[] body;

    public Raw(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }
}
