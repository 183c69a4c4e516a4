package calc;

import javax.xml.rpc.holders.LongHolder;

import org.apache.axis.MessageContext;

/**
 * Stand-in SOAP service for the example and the tests, deployed by
 * stubs/webapp/WEB-INF/server-config.wsdd and served by Axis's own AxisServlet.
 * Axis 1.4 reads its parameter names from the bytecode and cannot parse invokedynamic, so
 * this class joins no strings with +.
 */
public class Calc {
  /** Divides a by b; dividing by zero answers with a fault. */
  public long divide(long a, long b, LongHolder remainder) {
    remainder.value = a % b;
    return a / b;
  }

  /** Reduces a fraction to its lowest terms. */
  public Fraction reduce(Fraction f) {
    int a = f.numerator, b = f.denominator;
    while (b != 0) {
      int t = a % b;
      a = b;
      b = t;
    }
    Fraction r = new Fraction();
    r.numerator = f.numerator / a;
    r.denominator = f.denominator / a;
    return r;
  }

  /** Answers with the user name, password and SOAPAction that the request carried. */
  public String whoami() {
    MessageContext mc = MessageContext.getCurrentContext();
    return String.join(":", mc.getUsername(), mc.getPassword(), mc.getSOAPActionURI());
  }

  public static class Fraction {
    int numerator, denominator;

    public int getNumerator() { return numerator; }
    public void setNumerator(int value) { numerator = value; }
    public int getDenominator() { return denominator; }
    public void setDenominator(int value) { denominator = value; }
  }
}
