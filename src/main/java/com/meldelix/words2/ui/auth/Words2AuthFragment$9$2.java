/*
 * UI-thread follow-up to a successful login; it only calls the fragment's onLoginComplete.
 */
package com.meldelix.words2.ui.auth;

final class Words2AuthFragment$9$2 implements Runnable {
   final Words2AuthFragment$9 outer;

   Words2AuthFragment$9$2(Words2AuthFragment$9 outer) {
      this.outer = outer;
   }

   @Override
   public final void run() {
      this.outer.fragment.onLoginComplete();
   }
}
