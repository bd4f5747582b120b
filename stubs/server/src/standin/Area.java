// Stand-in for the app's backends: one area (a group of endpoints) of the stand-in server.
package standin;

/**
 * An area registers its endpoints with the server. Each group of endpoints has its own area class
 * and one line in {@link StandInServer#AREAS}.
 */
public interface Area {
    void register(Routes routes, State state);
}
