// Stand-in for the driving-detection SDK's stored-event handle: the index of its event type and the value it stands for (the event's id), and that id as its row id.
package unnamed;

public interface ValueFactory {
    int classIndex();

    Object create();

    long getId();
}
