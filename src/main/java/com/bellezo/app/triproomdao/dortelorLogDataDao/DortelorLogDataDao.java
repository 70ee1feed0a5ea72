/*
 * Declares getLogs by time and user id, returning a raw ArrayList, plus deleteAll.
 */
package com.bellezo.app.triproomdao.dortelorLogDataDao;

import java.util.ArrayList;

public interface DortelorLogDataDao {

    ArrayList getLogs(long lastTimeUTC, String userId);

    void deleteAll();


}
