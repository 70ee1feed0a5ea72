/*
 * Holds three references supplied to the constructor in final fields and has no behaviour of its
 * own.
 */
package unnamed;

public final class ThreeComponentHolder {
    public final FirstComponent first;
    public final SecondComponent second;
    public final PersonPropertyBuilder third;

    public ThreeComponentHolder(FirstComponent dependencyComponent, SecondComponent personPropertyComponent, PersonPropertyBuilder personPropertyBuilder) {
        this.first = dependencyComponent;
        this.second = personPropertyComponent;
        this.third = personPropertyBuilder;
    }
}
