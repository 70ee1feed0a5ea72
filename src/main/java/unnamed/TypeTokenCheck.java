package unnamed;

public abstract class TypeTokenCheck<X> {
    // True when the runtime's own type variable is not equal to an artificial one with the same name.
    public static final boolean typeParamValid = !TypeTokenCheck.class.getTypeParameters()[0].equals(com.google.common.reflect.Types.newArtificialTypeVariable(TypeTokenCheck.class, "X"));
}
