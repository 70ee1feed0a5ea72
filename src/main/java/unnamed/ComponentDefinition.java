/*
 * Immutable description of a component: the interfaces it provides, its dependencies, an id, a
 * type, the factory that yields its instance, and its published interfaces. The static helpers
 * either start a ComponentBuilder or build a finished definition around an existing object. All
 * three sets are exposed only through unmodifiable views.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int id;
    public final int type;
    public final ComponentFactory factory;
    public final Set publishedInterfaces;

    public ComponentDefinition(String name, Set providedInterfaces, Set dependencies, int id,
                               int type, ComponentFactory factory, Set publishedInterfaces) {
        this.name = name;
        // The views stop writes through these fields, but the sets that were passed in are wrapped
        // rather than copied. createComponent hands in fresh copies for that reason.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.id = id;
        this.type = type;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    /**
     * The builder starts with just the given dependency as a provided interface. Its other sets
     * are empty, its name is null, and its id and type are 0.
     */
    public static ComponentBuilder builderOf(Dependency dependency) {
        Dependency[] others = new Dependency[0];
        ComponentBuilder builder = new ComponentBuilder();
        builder.name = null;
        builder.providedInterfaces = new HashSet();
        builder.dependencies = new HashSet();
        builder.id = 0;
        builder.type = 0;
        builder.publishedInterfaces = new HashSet();
        ((HashSet) builder.providedInterfaces).add(dependency);
        for (Dependency dep : others) {
            CleverTapUtils.checkNotNull(dep, "Null interface");
        }
        Collections.addAll((HashSet) builder.providedInterfaces, others);
        return builder;
    }

    public static ComponentBuilder builderFor(Class cls) {
        Class[] others = new Class[0];
        return new ComponentBuilder(cls, others);
    }

    /**
     * Provides the primary interface plus each extra one; a null extra fails the check with the
     * message "Null interface". The result has no dependencies, id 0, type 0 and a null name, and
     * its factory hands back the given instance.
     */
    public static ComponentDefinition createComponent(Object instance, Class primaryInterface, Class... interfaces) {
        String name = null;
        HashSet providedInterfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet publishedInterfaces = new HashSet();
        providedInterfaces.add(Dependency.of(primaryInterface));
        for (Class c : interfaces) {
            CleverTapUtils.checkNotNull(c, "Null interface");
            providedInterfaces.add(Dependency.of(c));
        }
        LazyFactory factory = new LazyFactory(instance);
        return new ComponentDefinition(name, new HashSet(providedInterfaces), new HashSet(dependencies), 0, 0, factory, publishedInterfaces);
    }

    @Override
    public String toString() {
        // A component providing one interface A with no dependencies prints as Component<[A]>{0,
        // type=0, deps=[]}. The order of entries follows the HashSet's iteration order.
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + this.id + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
