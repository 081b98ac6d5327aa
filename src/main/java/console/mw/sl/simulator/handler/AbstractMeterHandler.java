/*
 * Static helpers for meter handlers. Time conversions are passed straight to DateTimeToolkit, and
 * random values come from one shared Random.
 */
package console.mw.sl.simulator.handler;

import console.mw.sl.service.schema.DateTimeToolkit;
import console.mw.sl.service.schema.TimeUnit;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public abstract class AbstractMeterHandler extends AbstractMessageHandler {

  private static final String DATETIMEFORMAT = "yyyy-MM-dd hh:mm:ss";
  private static final Random RANDOM = new Random();

  static Long getMilliseconds() {
    return getMilliseconds(Calendar.getInstance().getTime());
  }

  static Long getMilliseconds(Date date) {
    return DateTimeToolkit.getMilliseconds(date);
  }

  static Date getNextDateTime(Date date, long interval, TimeUnit unit) {
    return DateTimeToolkit.getNextDateTime(date, interval, unit);
  }

  static Integer getRandomInt() {
    // Returns a value from 0 to 1023 inclusive, since the bound 1024 is exclusive.
    return RANDOM.nextInt(1024);
  }

  /**
   * Public so the streaming thread can use it; values fall in the same 0 to 1023 range.
   */
  public static BigInteger getRandomBigInteger() {
    return BigInteger.valueOf(getRandomInt());
  }

  static Long getMinutes(Date from, Date to) {
    return DateTimeToolkit.getMinutes(from, to);
  }

  static Date getDateTime(long ms) throws ParseException {
    return DateTimeToolkit.getDateTime(ms);
  }

  public static void main(String[] args) throws ParseException {
    Date current = Calendar.getInstance().getTime();
    getNextDateTime(current, 1, TimeUnit.days);
  }

}
