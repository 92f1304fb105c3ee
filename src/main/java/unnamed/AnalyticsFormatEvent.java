/*
 * Event for a media3 ListenerSet that delivers one stored event time and Format to each
 * AnalyticsListener it is invoked with. kind picks which of two listener methods receives them.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsFormatEvent implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   public final Format format;

   public AnalyticsFormatEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation, int kind) {
      this.kind = kind;
      this.eventTime = eventTime;
      this.format = format;
   }

   @Override
   public final void invoke(Object object) {
      Format format = this.format;
      // The ListenerSet hands over each listener as a plain Object, so it is cast here.
      AnalyticsListener listener = (AnalyticsListener)object;
      AnalyticsListener.EventTime eventTime = this.eventTime;
      switch(this.kind) {
         case 0:
            listener.w(eventTime, format);
            break;
         // Every kind other than 0 goes to s.
         default:
            listener.s(eventTime, format);
      }

   }
}
