/*
 * Empty class whose int constructor argument is ignored, like the no-argument one.
 */
package unnamed;

public class ConfigHolder2 {

    public ConfigHolder2() {
    }

    public ConfigHolder2(int i) {
    }
}
