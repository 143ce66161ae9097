/*
 * Sorts user ids by their cached last-online time, newest first, using the presence map of the
 * enclosing task's user center; ids with no entry count as time zero and sort last.
 */
package com.meldelix.words2.user.domain;

import java.util.Comparator;

final class Words2UserCenter$1$1 implements Comparator<Long> {
  final Words2UserCenter$1 parentTask;

  Words2UserCenter$1$1(Words2UserCenter$1 words2UserCenter$1) {
    parentTask = words2UserCenter$1;
  }

  @Override
  public final int compare(Long id1, Long id2) {
    Long firstDate = parentTask.center.lastOnlineTimes.get(id1);
    Long secondDate = parentTask.center.lastOnlineTimes.get(id2);
    if (secondDate == null) {
      secondDate = (long) 0;
    }
    if (firstDate == null) {
      firstDate = (long) 0;
    }
    return secondDate.compareTo(firstDate);
  }
}
