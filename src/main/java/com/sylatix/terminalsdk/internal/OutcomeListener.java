package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.objects.ReaderOutcome;

/**
 * OutcomeListener defines the interface used to report the ReaderOutcome.
 */
public interface OutcomeListener
{
  /**
   * Reports the outcome.
   * 
   * @param outcome
   *          the reader outcome.
   */
  public void onOutcome(ReaderOutcome outcome);
}
