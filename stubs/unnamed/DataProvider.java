// Stand-in for the driving-detection SDK's DataProvider component, which ServiceContainer hands out (no carried code reads its members).
package unnamed;

public class DataProvider {
}
