package bike.rapido.obelus.referralApp.Activities;

import kotlin.u.b.a;

/**
 * Calling b() starts MainScreen's onboarding result and always returns null.
 */
public final class ScreenInitAction implements a {
   public final MainScreen mainScreen;

   @Override
   public final Object b() {
      this.mainScreen.startOnboardingResult();
      return null;
   }

   public ScreenInitAction(MainScreen mainScreen) {
      this.mainScreen = mainScreen;
   }
}
