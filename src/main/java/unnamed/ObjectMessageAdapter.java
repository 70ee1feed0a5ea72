package unnamed;

/**
 * Binds the typed adapter to ObjectMessage values.
 */
public class ObjectMessageAdapter extends TypedAdapter<ObjectMessage> {
    public ObjectMessageAdapter() {
        super(ObjectMessage.class);
    }
}
