/*
 * Bus message that carries a list of buddy data entries, which starts out empty.
 */
package com.bellezo.app.eventbus.messages;

import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;
import java.util.List;

public class RefreshBuddyListScreen extends BusMessage {

    public List<GetBuddyData> arrBuddy = new ArrayList<>();

}
