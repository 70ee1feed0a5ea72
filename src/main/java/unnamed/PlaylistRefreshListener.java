/*
 * Callback interface whose one method is handed a PlaylistModel after a refresh.
 */
package unnamed;

public interface PlaylistRefreshListener {

    void onPrimaryPlaylistRefreshed(PlaylistModel primarPlaylist);

}
