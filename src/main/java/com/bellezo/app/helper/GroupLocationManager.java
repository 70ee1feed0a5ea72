/*
 * Keeps users who share live location in groups, each a map with a groupId, one parent id and a
 * list of child ids. mergeNearbyGroups compares every pair of entries in locations and folds pairs
 * that are close and move alike, together with any groups they already belong to, into one new
 * group led by the smallest id. checkGroupDistances checks members against a list of SwitchHolder
 * entries and drops those that are missing, not sharing, or far from their parent across repeated
 * calls, with farCounts carrying those streaks between calls. removeFromGroup does the actual
 * removal and parent promotion, and postGroupRemoval hands each removed id to the main thread.
 */
package com.bellezo.app.helper;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.grouplocation.LiveGroupLocationClass;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import velretor.com.blellibrary.ble.model.GPSGroupingModel;

import unnamed.AppUtils;
import unnamed.ChildrenDisplayRunnable;
import unnamed.SwitchHolder;

// Manages grouping logic for live location sharing, including adding, removing, and dynamically prioritizing parents within groups
public final class GroupLocationManager {
    /**
     * Entries are read as LiveGroupLocationClass by mergeNearbyGroups, so they must be filled
     * before that call.
     */
    public final ArrayList locations = new ArrayList();
    /**
     * Each element is a Map with keys groupId, parent and children (a list of id strings); this
     * same list is returned by mergeNearbyGroups and edited in place by the removal methods.
     */
    public final ArrayList groups = new ArrayList();
    /**
     * Counts consecutive checkGroupDistances calls in which a member was judged far; an entry is
     * cleared whenever that member is close again, merged into a new group, or removed.
     */
    public final HashMap<String, Integer> farCounts = new HashMap(); // userId -> streak

    // Helper: Find SwitchHolder by id in list
    public static SwitchHolder findById(String id, CopyOnWriteArrayList list) {
        // A probe holder carrying only buddyId is built, so the match relies on how SwitchHolder
        // defines equals; the id must parse as an int, and a null or empty id leaves buddyId at
        // its default.
        SwitchHolder holder = new SwitchHolder();
        if(id != null && !id.isEmpty()) holder.buddyId = Integer.parseInt(id);
        int index = list.indexOf(holder); // Assumes proper equals/hashCode
        // Returns null when no entry matches.
        return index != -1 ? (SwitchHolder) list.get(index) : null;
    }

    // Merges nearby users with similar movement into groups, creates parent-child structure
    public final ArrayList mergeNearbyGroups() {
        // Built from the current groups so that pairs already sharing a group are skipped below;
        // it is updated after each merge so later rows see the new group.
        HashMap<String, String> userToGroup = new HashMap(); // userId → groupId

        for (Object groupObject : this.groups) {
            Map g = (Map) groupObject;
            String groupId = (String) g.get("groupId");
            String parent = (String) g.get("parent");
            userToGroup.put(parent, groupId);

            List<String> children = (List<String>) g.get("children");
            if (children != null) {
                for (String child : children) {
                    userToGroup.put(child, groupId);
                }
            }
        }

        // Each unordered pair is visited once, since j starts after i; members found for row i
        // collect in potentialGroup across all j.
        for (int i = 0; i < locations.size(); i++) {
            LiveGroupLocationClass x = (LiveGroupLocationClass) locations.get(i);

            HashSet<String> potentialGroup = new HashSet<>();
            List<Map> removedGroupsSet = new ArrayList<>();

            for (int j = i + 1; j < locations.size(); j++) {
                LiveGroupLocationClass y = (LiveGroupLocationClass) locations.get(j);
                String xId = userToGroup.get(x.userId);
                String yId = userToGroup.get(y.userId);

                if (xId != null && xId.equals(yId)) {
                    continue; // already in same group
                }

                // A new Location starts at latitude 0.0, so an entry with empty coordinates keeps
                // 0.0 and the check below skips the pair; a real latitude of exactly 0.0 is
                // skipped too.
                Location xLocation = new Location("loc1");
                Location yLocation = new Location("loc2");
                if (!x.latitude.isEmpty() && !x.longitude.isEmpty()) {
                    xLocation.setLatitude(Double.parseDouble(x.latitude));
                    xLocation.setLongitude(Double.parseDouble(x.longitude));
                }
                if (!y.latitude.isEmpty() && !y.longitude.isEmpty()) {
                    yLocation.setLatitude(Double.parseDouble(y.latitude));
                    yLocation.setLongitude(Double.parseDouble(y.longitude));
                }
                if (xLocation.getLatitude() == 0.0 || yLocation.getLatitude() == 0.0) {
                    continue;
                }
                float[] distanceResult = new float[1];
                // distanceBetween reports meters, so pairs more than 100 m apart right now are not
                // compared further.
                Location.distanceBetween(xLocation.getLatitude(), xLocation.getLongitude(), yLocation.getLatitude(), yLocation.getLongitude(), distanceResult);
                float distance = distanceResult[0];

                if (distance <= 100) {
                    // compare the GPS samples of both users
                    HashMap<Object, GPSGroupingModel> map = new HashMap<>();
                    // Indexing y's samples by timestamp lets each x sample find the one taken at
                    // the same moment with a single lookup; samples without an exact timestamp
                    // match are ignored.
                    for (GPSGroupingModel sample : y.gpsGroupingModelArrayList) {
                        map.put(sample.getLocationTimeStamp(), sample);
                    }

                    int matchCount = 0;
                    for (GPSGroupingModel m1 : x.gpsGroupingModelArrayList) {
                        GPSGroupingModel m2 = map.get(m1.getLocationTimeStamp());
                        if (m2 == null) continue;

                        float deltaSpeed = Math.abs(m1.getSpeed() - m2.getSpeed());
                        float deltaAngle = Math.abs(m1.getCourse() - m2.getCourse());
                        // Folds the heading difference onto 0 to 180, so courses 350 and 10 give
                        // 340, then 20, and count as similar.
                        if (deltaAngle > 180) deltaAngle = 360 - deltaAngle;

                        float[] results = new float[1];
                        Location.distanceBetween(m1.getLatitude(), m1.getLongitude(), m2.getLatitude(), m2.getLongitude(), results);
                        float sampleDistance = results[0];
                        // A sample pair matches when speeds differ by at most 10, headings by at
                        // most 45 degrees, and positions by at most 100 m.
                        boolean sim = (deltaSpeed <= 10.0f && deltaAngle <= 45.0f && sampleDistance <= 100);
                        if (sim) {
                            matchCount++;
                        }
                    }
                    // At least 10 matching samples make the pair group together; any group either
                    // user already belongs to is pulled in whole, so groups merge transitively.
                    if (matchCount >= 10) {
                        potentialGroup.add(x.userId);
                        potentialGroup.add(y.userId);
                        if (xId != null) { for (Object groupO : groups) { Map group = (Map) groupO; if (xId.equals(group.get("groupId"))) { // Parent or child matches groupId
                            removedGroupsSet.add(group); potentialGroup.add((String) group.get("parent")); potentialGroup.addAll((List<String>) group.get("children"));
                        }
                        } }
                        if (yId != null) { for (Object groupO : groups) { Map group = (Map) groupO; if (yId.equals(group.get("groupId"))) {
                            removedGroupsSet.add(group); potentialGroup.add((String) group.get("parent")); potentialGroup.addAll((List<String>) group.get("children"));
                        }
                        } }
                    }
                }
            }

            if (potentialGroup.size() >= 2) {
                // replace the merged groups by one new group whose parent is the lowest id
                Set<String> readyToCheckList = removedGroupsSet.stream().map(it -> (String) it.get("parent")).collect(Collectors.toSet());
                this.groups.removeIf(it -> readyToCheckList.contains((String) ((Map) it).get("parent")));
                ArrayList groupExist = new ArrayList(potentialGroup);
                // Ids are sorted as longs, so "9" comes before "10"; a non-numeric id makes
                // parseLong throw.
                groupExist.sort(Comparator.comparingLong(l -> Long.parseLong(l.toString())));
                Object cn = groupExist.get(0);
                String parent = (String) cn;
                ArrayList childs = new ArrayList(groupExist);
                childs.remove(parent);

                HashMap group = new HashMap();
                group.put("parent",parent);
                group.put("children", childs);
                // A fresh groupId is issued even when the members equal those of an old group.
                String newId = AppUtils.generateUuid();
                group.put("groupId",newId);
                this.groups.add(group);
                // Streaks are dropped so distance checks for the new members start from zero.
                for (String userId : potentialGroup) {
                    userToGroup.put(userId, newId);
                    farCounts.remove(userId);
                }
                potentialGroup.toString();
            }
        }
        // Returns the live groups list itself, not a copy.
        return groups;
    }


    // Removes members that are gone or stay far from their parent, and the parent when needed
    public final void checkGroupDistances(CopyOnWriteArrayList list) {
        // A snapshot of the groups is walked, since removeFromGroup may shrink groups during the
        // loop; groups already dissolved in this pass are skipped.
        ArrayList groupSnapshot = new ArrayList(groups);
        int groupCount = groupSnapshot.size();
        for (int i = 0; i < groupCount; i++) {
            Map g = (Map) groupSnapshot.get(i);
            if (!groups.contains(g)) continue;
            String parentId = (String) g.get("parent");

            Location parentLoc = null;
            boolean parentGone = false;
            if(parentId != null) {
                SwitchHolder holder = findById(parentId, list);
                boolean isSharable = holder != null && AppUtils.isLocationSharable(holder.buddyData);
                // A parent that is missing or not sharing marks the group for parent removal after
                // its children are handled; a sharing parent without currentPosition leaves
                // parentLoc null, so no distances are measured for this group.
                if (holder != null && isSharable) {
                    if (holder.currentPosition != null) {
                        parentLoc  = new Location( "parent") { { setLatitude(holder.currentPosition.latitude); setLongitude(holder.currentPosition.longitude); } };
                    }
                } else {
                    parentGone = true;
                }
            }

            List<String> childrenToRemove = new ArrayList<>();
            int childrenFarFromParent = 0;
            List<String> children = (List<String>) g.get("children");
            // Taken before any removal, so the all-far test below compares against the group's
            // size at the start of the check.
            int childCount = children == null ? 0 : children.size();

            // childLoc is cleared when a child is gone
            Location childLoc = null;
            for (String childId : (children == null ? new ArrayList<String>() : children)) {
                SwitchHolder holder = findById(childId, list);
                boolean isSharable = holder != null && AppUtils.isLocationSharable(holder.buddyData);

                if (holder == null || !isSharable) {
                    // Removal waits until after the loop, so the children list is not changed
                    // while it is being iterated.
                    childrenToRemove.add(childId);
                    farCounts.remove(childId);
                    childLoc = null;
                } else if (holder.currentPosition != null) {
                    childLoc = new Location( "child") { { setLatitude(holder.currentPosition.latitude); setLongitude(holder.currentPosition.longitude); } };
                } else {
                    childLoc = null;
                }

                if (parentLoc != null && childLoc != null) {
                    float[] results = new float[1];
                    Location.distanceBetween(parentLoc.getLatitude(), parentLoc.getLongitude(), childLoc.getLatitude(), childLoc.getLongitude(), results);
                    float distance = results[0];

                    // A child 500 m or more from its parent gains one streak point per call and is
                    // removed after 10 calls in a row; a closer reading resets it, so nine far
                    // checks then one near check start the count over.
                    if (distance >= 500) {
                        int count = farCounts.getOrDefault(childId, 0) + 1;
                        farCounts.put(childId, count);
                        if (count >= 10) {
                            childrenToRemove.add(childId);
                            farCounts.remove(childId);
                        }
                        // Counted even when the child is removed at this step, so it still counts
                        // toward the parent's all-far test.
                        childrenFarFromParent++;
                    } else {
                        farCounts.remove(childId);
                    }
                }
            }

            // Remove all children that are gone or consistently separated, fixes group structure.
            for (String toRemove : childrenToRemove) {
                removeFromGroup(toRemove, list);
            }

            // When every child was far in this pass, the parent is treated as the one drifting:
            // its own streak grows, and after 10 such calls it leaves the group, which promotes a
            // child.
            if (children != null && !children.isEmpty() && childrenFarFromParent == childCount) {
                int count = farCounts.getOrDefault(parentId, 0) + 1;
                farCounts.put(parentId, count);
                if (count >= 10) {
                    removeFromGroup(parentId, list);
                    farCounts.remove(parentId);
                }
            } else if (parentGone) {
                removeFromGroup(parentId, list);
                farCounts.remove(parentId);
            } else {
                // Any other outcome ends the parent's streak.
                farCounts.remove(parentId);
            }
        }
    }

    // Removes an id from its group, promoting a new parent when the parent leaves
    public final void removeFromGroup(String id, CopyOnWriteArrayList list) {
        // Every group is scanned, so the id is removed from each group holding it; the iterator's
        // remove lets a group be dropped during the scan.
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            Map group = (Map) iterator.next();
            String parent = (String) group.get("parent");
            List<String> children = (List<String>) group.get("children");

            // If the id to remove is parent:
            if (parent != null && parent.equals(id)) {
                // A parent with no children would leave an empty group, so the group is dropped.
                if (children == null || children.isEmpty()) {
                    postGroupRemoval(id, list);
                    iterator.remove();
                    continue;
                }
                // Pick new parent by smallest id
                String iterated = null;
                long iteratedLong = Long.MAX_VALUE;
                // Numeric ids are compared by value; a non-numeric id is compared by string order
                // against the current pick.
                for (String s : children) {
                    try {
                        long v = Long.parseLong(s);
                        if (v < iteratedLong) {
                            iteratedLong = v;
                            iterated = s;
                        }
                    } catch (NumberFormatException e) {
                        // If ids are not numeric, fallback to lexicographical order
                        if (iterated == null || s.compareTo(iterated) < 0) {
                            iterated = s;
                        }
                    }
                }
                if (iterated == null) {
                    // No valid children left, remove this group
                    postGroupRemoval(id, list);
                    iterator.remove();
                    return;
                }

                // Rebuild children for new parent
                children.remove(iterated);

                // If the promoted child was the only one, the group would hold a single member, so
                // it is dissolved and both ids are posted.
                if (children.isEmpty()) {
                    postGroupRemoval(id, list);
                    postGroupRemoval(iterated, list);
                    iterator.remove();
                } else {
                    // Otherwise the promoted child becomes parent of the remaining children.
                    group.put("parent", iterated);
                    group.put("children", new ArrayList<>(children));
                    postGroupRemoval(id, list);
                }
                continue;
            }

            // If the id to remove is a child
            if (children != null && children.contains(id)) {
                children.remove(id);
                // Removing the last child leaves a lone parent, so the group is dissolved and both
                // the child and the parent are posted.
                if (children.isEmpty()) {
                    postGroupRemoval(id, list);
                    postGroupRemoval(parent, list);
                    iterator.remove();
                } else {
                    App.gson.h(children);
                    group.put("children", new ArrayList<>(children));
                    postGroupRemoval(id, list);
                }
            }
        }
    }

    public final void postGroupRemoval(String blueName, CopyOnWriteArrayList list) {
        // Clearing the streak keeps a later rejoin from starting with an old count; posting to the
        // main looper makes the display work run on the main thread whichever thread calls this.
        this.farCounts.remove(blueName);
        new Handler(Looper.getMainLooper()).post(new ChildrenDisplayRunnable(13, list,blueName));
    }
}
