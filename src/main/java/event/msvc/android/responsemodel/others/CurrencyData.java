/*
 * Read-only model of one currency line: a rate string and its label.
 */
package event.msvc.android.responsemodel.others;

/**
 * One exchange rate of the currency page, with its label.
 */
public class CurrencyData {

    private String rate;
    private String label;

    public String getRate() {
        return rate;
    }

    public String getLabel() {
        return label;
    }
}
