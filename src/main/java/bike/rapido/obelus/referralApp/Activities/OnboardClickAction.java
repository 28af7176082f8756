/*
 * Holds one MainScreen for its whole lifetime, so Kotlin code that expects a no-argument function
 * can trigger that screen's onboarding result.
 */
package bike.rapido.obelus.referralApp.Activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calling invoke() starts MainScreen's onboarding result and always returns null.
 */
public final class OnboardClickAction implements Function0<Unit> {
   public final MainScreen mainScreen;

   @Override
   public final Unit invoke() {
      this.mainScreen.startOnboardingResult();
      return null;
   }

   public OnboardClickAction(MainScreen mainScreen) {
      this.mainScreen = mainScreen;
   }
}
