package unnamed;

public final class TrackSelectionDefinition {

    /**
     * The track group.
     */
    public final TrackGroup group;

    /**
     * The tracks of the group; an empty array is reported as an error.
     */
    public final int[] tracks;

    public TrackSelectionDefinition(int index, TrackGroup group, int[] tracks) {
        int length = tracks.length;
        // An empty array is only logged, not thrown, so the object is still built with it.
        if (length==0){
           CommonUtils.logThrowable("Empty tracks are not allowed",new IllegalArgumentException());
        }
        this.group = group;
        this.tracks = tracks;

    }


}
