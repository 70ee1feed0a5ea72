package unnamed;

import com.appsflyer.share.ShareInviteHelper;
import com.bellezo.app.activities.application.App;

import java.util.List;

/**
 * The debug screen's link import: gives each user row of users.csv (user id in the first column,
 * the first row the header) an AppsFlyer invite link, appended as the row's last column.
 */
public final class UserImporter {

    public final void importUsers(List rows) {
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            if (row == null || row.length == 0) {
                continue;
            }
            String[] withLink = java.util.Arrays.copyOf(row, row.length + 1);
            withLink[row.length] = i == 0 ? "link" : ShareInviteHelper.generateInviteUrl(App.instance).setReferrerCustomerId(row[0]).generateLink();
            rows.set(i, withLink);
        }
    }
}
