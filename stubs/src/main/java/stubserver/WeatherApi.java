/* Stand-in server: the weather endpoint (filled in by the foundation work). */
package stubserver;

public class WeatherApi {
    WeatherApi(StubServer s) {
    }
}
