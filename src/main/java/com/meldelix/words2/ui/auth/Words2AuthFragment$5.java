/*
 * Shows the fragment's welcome screen, passing false, when run.
 */
package com.meldelix.words2.ui.auth;

final class Words2AuthFragment$5 implements Runnable {
   final Words2AuthFragment fragment;

   Words2AuthFragment$5(Words2AuthFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.showWelcome(false);
   }
}
