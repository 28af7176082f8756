package bike.rapido.obelus.referralApp.Activities;

import bike.rapido.obelus.referralApp.retrofit.RapidoManagerApi;

public final class CaptainDetailsApiInjector {
   /**
    * Assigns the field directly, so CaptainDetails.rapidoManagerApi must stay visible within this
    * package.
    */
   public static void injectApi(CaptainDetails detail, RapidoManagerApi api) {
      detail.rapidoManagerApi = api;
   }
}
