// Stand-in for the app's backends: one endpoint (one path) of the stand-in server.
package standin;

/** Computes the result of one call from the request and the server's state. */
public interface Endpoint {
    /**
     * Returns the envelope's result (any object Gson can write, or an {@link Ok} to set the message
     * too, or a {@link Raw} for a reply that is not an envelope). Throws {@link Fail} for an
     * envelope with status=false.
     */
    Object handle(Call call) throws Fail;
}
