/*
 * Receives TextToSpeech utterance callbacks and acts according to mode: mode 0 treats the init
 * listener as an Analytics object that manages audio focus, and any other mode treats it as a
 * TtsManager that reports trip alerts. In the other mode, start and done events act only when the
 * utterance id is not "Silent" (ignoring case), the static TtsManager.listener is set and the id
 * equals the model's last message. The done path then branches on the model's purpose code to send
 * finish events, store meeting or prompt state or pass purpose 201 models on, and ends with
 * onTtsPlayed.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;

import velretor.com.blellibrary.ble.model.BleGroupMeetingModel;
import velretor.com.blellibrary.ble.model.BleMeetingModel;
import velretor.com.blellibrary.ble.model.TTSModel;
import velretor.com.blellibrary.clever.CleverTapConstant;

public final class TtsProgressListener extends UtteranceProgressListener {
   /**
    * Chosen at construction and never changed; it decides which concrete type initListener is cast
    * to in every callback, so a mismatch throws ClassCastException on the first event.
    */
   public final int mode;
   public final TextToSpeech.OnInitListener initListener;

   public TtsProgressListener(TextToSpeech.OnInitListener listener, int mode) {
      this.mode = mode;
      this.initListener = listener;
   }

   @Override
   public void onStart(String messageId) {

      switch (mode) {

         case 0: {
            Analytics audioFocusController = (Analytics) this.initListener;
            AudioManager audioManager = audioFocusController.audioManager;
            if (audioManager != null) {
               // Requests transient audio focus on the music stream for
               // the length of the utterance.
               audioManager.requestAudioFocus(audioFocusController, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            break;
         }
         default: {
            // The headset flag is read here but not used on this path.
            boolean stateFlag = TripState2.headsetConnected;

            if (!messageId.equalsIgnoreCase("Silent")) {
               TtsManager ttsManager = (TtsManager) this.initListener;
               // The AudioManager is fetched from the context lazily, on the first started
               // utterance, and cached on the manager.
               if (ttsManager.audioManager == null) {
                  ttsManager.audioManager = (AudioManager) ttsManager.context.getSystemService("audio");
               }

               ttsManager.audioManager.isVolumeFixed();
               AppLogger2.prepare();
               CallbackHolder3 globalSpeechCallback = TtsManager.listener;
               if (globalSpeechCallback != null) {
                  TTSModel ttsModel = ttsManager.ttsModel;
                  // Only the utterance whose id matches the model's last message is reported, so
                  // earlier chunks of the same speech do not produce start events.
                  if (messageId.equals(ttsModel.getLastMsg())) {
                     SpeechSession speechSessionWeakReference = (SpeechSession) globalSpeechCallback.target;
                     TripTtsManager tripTtsManager = (TripTtsManager) speechSessionWeakReference.owner;
                     String tag = tripTtsManager.tag;
                     AppLogger2.prepare();
                     AppLogger2.log(tripTtsManager.tag, "TTS", "onSpeechStart", "Msg: ".concat(ttsModel.getMsg()) + ", Purpose: " + ttsModel.getPurpose());
                     // Only these six purpose codes get a PLAY_START event; 702 and 703 are logged
                     // but send no start event, although 702 later sends PLAY_FINISH.
                     if (ttsModel.getPurpose() == 301
                             || ttsModel.getPurpose() == 401
                             || ttsModel.getPurpose() == 403
                             || ttsModel.getPurpose() == 402
                             || ttsModel.getPurpose() == 101
                             || ttsModel.getPurpose() == 201) {
                        TripController.getInstance().sendAlertAudioEvent(ttsModel, CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_START);
                     }
                  }
               }
            }
         }
         break;
      }
   }

   @Override
   public void onDone(String messageId) {
      switch (this.mode) {
         case 0:
            Analytics audioFocusController = (Analytics) this.initListener;

            audioFocusController.tts.isSpeaking();
            // The focus-release task holding this listener is posted to the main looper to run 200
            // ms after completion, while the speech-done callback below runs at once, before that
            // delay has passed.
            Handler handler = new Handler(Looper.getMainLooper());
            TtsFocusReleaseTask runnable = new TtsFocusReleaseTask(this);

            handler.postDelayed(runnable, 200L);

            TtsCallback ttsCallback = Analytics.callback;

            if (ttsCallback != null) {
               ttsCallback.onSpeechDone(messageId);

            }
            break;
         default:
            // Uses the same checks as onStart: no "Silent" id, a non-null static listener, and an
            // id matching the last message.
            if (!messageId.equalsIgnoreCase("Silent")) {
               CallbackHolder3 globalSpeechCallback = TtsManager.listener;
               if (globalSpeechCallback != null) {
                  TtsManager ttsManager = (TtsManager) this.initListener;
                  TTSModel ttsModel = ttsManager.ttsModel;
                  if (messageId.equals(ttsModel.getLastMsg())) {
                     SpeechSession speechSessionWeakReference = (SpeechSession) globalSpeechCallback.target;
                     String tag = ((TripTtsManager) speechSessionWeakReference.owner).tag;
                     AppLogger2.prepare();
                     TripTtsManager tripTtsManager = (TripTtsManager) speechSessionWeakReference.owner;
                     AppLogger2.log(tripTtsManager.tag, "TTS", "onSpeechDone", "Msg: ".concat(ttsModel.getMsg()) + ", Purpose: " + ttsModel.getPurpose());
                     switch (ttsModel.getPurpose()) {
                        // The finish event for 101 is sent only when the trip controller has a
                        // location helper; otherwise nothing is reported before onTtsPlayed.
                        case 101:
                           if (TripController.getInstance().getLocationHelper() != null) {
                              AppLogger2.prepare();
                              TripController.getInstance().sendAlertAudioEvent(ttsModel, CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_FINISH);
                              TripController.getInstance().getLocationHelper().getClass();
                           }
                           break;
                        case 201:
                           AppLogger2.prepare();
                           String otoTellType = ttsModel.getOtoTellModel().getMessageType();
                           // Purpose 201 hands the model on and does not report it as played
                           switch (otoTellType) {
                              case "0":
                                 tripTtsManager.onTtsReady(ttsModel);
                                 return;
                              case "1":
                                 AppLogger2.prepare();
                                 AlertQueue alertQueue = AlertQueue.getInstance();
                                 alertQueue.manager = tripTtsManager;
                                 // Only currentModel is written while holding the queue's lock;
                                 // manager and payload are set outside it, before start is called
                                 // with the manager's context.
                                 synchronized (alertQueue) {
                                    alertQueue.currentModel = ttsModel;
                                 }

                                 alertQueue.payload = ttsModel.getOtoTellModel().getAudioLocalPath();
                                 alertQueue.start(tripTtsManager.context, true);
                                 return;
                              default:
                                 return;
                           }
                        case 301: {
                           TripController controller = TripController.getInstance();
                           CleverTapConstant.AlertModule.PlayAudioAlertState alertEvent = CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_FINISH;
                           controller.sendAlertAudioEvent(ttsModel, alertEvent);

                           // The meeting data comes from the speech session's argument rather than
                           // the manager's current model.
                           BleGroupMeetingModel groupMeetingModel = ((TTSModel) speechSessionWeakReference.argument).getBleGroupMeetingModel();

                           BleMeetingModel meeting = new BleMeetingModel();
                           meeting.isAllDayAvailable = true;
                           // List.indexOf compares with BleMeetingModel.equals, so whether this
                           // probe with only isAllDayAvailable set matches a stored meeting
                           // depends on that equals method.
                           int groupBleAllDayIndex = groupMeetingModel.getBleMeetingModels().indexOf(meeting);

                           if (groupBleAllDayIndex != -1) {
                              ArrayList meetingList = new ArrayList();

                              ((BleMeetingModel) groupMeetingModel.getBleMeetingModels().get(groupBleAllDayIndex)).setTtsPlayedTime(String.valueOf(System.currentTimeMillis()));

                              ArrayList existingMeetingList;
                              existingMeetingList = MeetingUtil.loadOldMeetingData();
                              // Stored meetings are copied first and the stamped meeting is
                              // appended, so the saved JSON list grows by one on each matching 301
                              // utterance.
                              if (existingMeetingList != null && existingMeetingList.size() > 0) {
                                 meetingList.addAll(existingMeetingList);
                              }

                              meetingList.add((BleMeetingModel) groupMeetingModel.getBleMeetingModels().get(groupBleAllDayIndex));
                              String meetingListJson = (new JsonConverter()).toJson(meetingList);


                              meetingListJson = (new JsonConverter()).toJson(meetingList);
                              PrefsHelper.putString("velretor.com.blellibrary.meeting.handler.OLD_MEETING_DATA", meetingListJson);
                           }
                           // The next event is dequeued whether or not an all-day meeting was
                           // found.
                           tripTtsManager.dequeueEvent();
                           break;
                        }
                        case 401:
                        case 402:
                        case 403: {
                           TripController controller = TripController.getInstance();
                           CleverTapConstant.AlertModule.PlayAudioAlertState alertEvent = CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_FINISH;
                           controller.sendAlertAudioEvent(ttsModel, alertEvent);
                           break;
                        }

                        case 702: {
                           TripController controller = TripController.getInstance();
                           CleverTapConstant.AlertModule.PlayAudioAlertState alertEvent = CleverTapConstant.AlertModule.PlayAudioAlertState.PLAY_FINISH;
                           controller.sendAlertAudioEvent(ttsModel, alertEvent);
                           boolean stateFlag = TripState2.headsetConnected;
                           // Purpose 702 sends the finish event and then marks the speed alert
                           // prefix as played; 703 below marks the phone usage prefix without
                           // sending any event and then syncs trip state.
                           PrefsHelper.putBoolean("IS_SPEED_ALERT_PREFIX_TTS_PLAYED", true);
                           break;
                        }
                        case 703: {

                           boolean stateFlag = TripState2.headsetConnected;
                           PrefsHelper.putBoolean("IS_PHONE_USAGE_PREFIX_TTS_PLAYED", true);
                           TripState2.syncState(tripTtsManager.context);
                        }
                     }


                     // Reached for every purpose except 201, including codes that no case handles,
                     // which only log and then get here.
                     tripTtsManager.onTtsPlayed(ttsModel);
                  }
               }
            }
            break;
      }
   }

   @Override
   public void onError(String messageId) {
      // Neither mode reports the error onward: mode 0 ignores it, and the other mode only reads
      // the static listener.
      switch (mode) {
         case 0:
            break;
         default: {
            CallbackHolder3 globalSpeechCallback = TtsManager.listener;
            if (globalSpeechCallback != null) {
               globalSpeechCallback.getClass();
            }
            break;
         }

      }
   }

}
