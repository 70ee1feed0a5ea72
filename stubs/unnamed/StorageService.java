// Stand-in for the driving-detection SDK's StorageService component, which ServiceContainer hands out (no carried code reads its members).
package unnamed;

public class StorageService {
}
