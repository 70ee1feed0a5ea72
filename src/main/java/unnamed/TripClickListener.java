/*
 * Single-method callback that receives a MyTripOtozenResponse.
 */
package unnamed;

import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

public interface TripClickListener {

     void onOtozenResponse(MyTripOtozenResponse otozenResponse);
}
