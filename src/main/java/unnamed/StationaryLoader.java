/*
 * Background loader that fetches a stationary result. compute unpacks the repository, time, id and
 * kind from its arguments and wraps the kind and time in an event struct. It embeds that event in
 * a dispatcher payload, attaches the payload and id to a request, and passes the built request and
 * the time to repository.loadStationary. The result is returned paired with a null failure.
 */
package unnamed;

import android.util.Pair;

final class StationaryLoader extends AsyncLoaderTask<Pair<StationaryResult, LoadFailure>> {
   final StationaryLoaderArgs loaderArgs;

   public StationaryLoader(StationaryLoaderArgs loaderArgs) {
      this.loaderArgs = loaderArgs;
   }

   @Override
   public final Pair<StationaryResult, LoadFailure> compute() {
      StationaryLoaderArgs args = this.loaderArgs;
      StationaryRepository repository = StationaryLoaderArgs.getRepository(args);
      long timeMs = StationaryLoaderArgs.getTimeMs(args);
      String stationaryId = StationaryLoaderArgs.getStationaryId(args);
      byte kind = StationaryLoaderArgs.getKind(args);
      StructFieldsBuilder eventBuilder = new StructFieldsBuilder(25);
      eventBuilder.value = kind;
      eventBuilder.timestamp = timeMs;
      StationaryEventHolder event = new StationaryEventHolder(eventBuilder);
      RequestDispatcher dispatcher = new RequestDispatcher(10, false);
      dispatcher.event = event;
      EventPayload payload = dispatcher.build();
      ProductsCallback request = new ProductsCallback(25, false);
      // A null id makes compute throw a NullPointerException before the repository is called,
      // instead of returning a failure pair.
      if (stationaryId == null) {
         throw new NullPointerException("Required field 'stationary_id' cannot be null");
      } else {
         request.stationaryId = stationaryId;
         request.property = payload;
         StationaryResult result = repository.loadStationary(request.build(), timeMs);
         return new Pair<>(result, null);
      }
   }
}
