// Stand-in for the app's backends: a successful envelope with its own message.
package standin;

public final class Ok {
    final Object result;
    final String message;

    public Ok(Object result, String message) {
        this.result = result;
        this.message = message;
    }
}
