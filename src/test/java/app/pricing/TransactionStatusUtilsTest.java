package app.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** How a remittance's payment category (responseCodeDetail.category) becomes its screen status and reason. */
public class TransactionStatusUtilsTest {

    @Test
    public void paidCategoriesAreSuccessWithNoReason() {
        for (String category : new String[] {"SUCCESS", "captured", " Approved ", "PAID", "completed"}) {
            assertEquals(category, TransactionStatusUtils.SUCCESS, TransactionStatusUtils.getTransactionStatus(category));
            assertEquals(category, "", TransactionStatusUtils.getTransactionErrorMessage(category));
        }
    }

    @Test
    public void inProgressCategoriesArePending() {
        for (String category : new String[] {"PENDING", "in progress", "IN-PROGRESS", "initiated", "ON_HOLD"}) {
            assertEquals(category, TransactionStatusUtils.PENDING, TransactionStatusUtils.getTransactionStatus(category));
            assertEquals(category, "The payment is being processed", TransactionStatusUtils.getTransactionErrorMessage(category));
        }
    }

    @Test
    public void unknownEmptyOrMissingCategoryIsFailed() {
        assertEquals(TransactionStatusUtils.FAILED, TransactionStatusUtils.getTransactionStatus(null));
        assertEquals(TransactionStatusUtils.FAILED, TransactionStatusUtils.getTransactionStatus(""));
        assertEquals(TransactionStatusUtils.FAILED, TransactionStatusUtils.getTransactionStatus("NOT_A_CATEGORY"));
        assertEquals("The payment could not be completed", TransactionStatusUtils.getTransactionErrorMessage(null));
    }

    @Test
    public void failedCategoriesGiveTheirOwnReason() {
        assertEquals("The payment was cancelled", TransactionStatusUtils.getTransactionErrorMessage("canceled"));
        assertEquals("The payment session expired", TransactionStatusUtils.getTransactionErrorMessage("timed out"));
        assertEquals("The payment was declined by the bank", TransactionStatusUtils.getTransactionErrorMessage("REJECTED"));
        assertEquals("The account has insufficient funds", TransactionStatusUtils.getTransactionErrorMessage("insufficient-funds"));
        assertEquals(TransactionStatusUtils.FAILED, TransactionStatusUtils.getTransactionStatus("DECLINED"));
        assertNotEquals("", TransactionStatusUtils.getTransactionErrorMessage("DECLINED"));
    }
}
