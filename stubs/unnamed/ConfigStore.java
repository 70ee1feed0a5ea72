// Stand-in for the driving-detection SDK's ConfigStore component, which ServiceContainer hands out (no carried code reads its members).
package unnamed;

public class ConfigStore {
}
