/*
 * Builds branch rows from a RemitBranchModel and checks the row's branchName and branchAddress
 * fields.
 */
package app.branch;

import static org.junit.Assert.assertEquals;

import com.evvato.amxremit.model.RemitBranchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The branch list row: the address a branch shows, or "NA" where the branch list has none. */
@RunWith(RobolectricTestRunner.class)
public class BranchViewModelTest {

    private static BranchViewModel row(String name, String address) {
        RemitBranchModel branch = new RemitBranchModel();
        branch.setBranchName(name);
        branch.setBranchAddress(address);
        // The first constructor argument is passed as null, so only the branch model feeds the row
        // here.
        return new BranchViewModel(null, branch);
    }

    @Test
    public void addressIsShownOrNaWhenMissing() {
        BranchViewModel withAddress = row("Fahaheel", "Block 3, Street 10");
        assertEquals("Fahaheel", withAddress.branchName.get());
        assertEquals("Block 3, Street 10", withAddress.branchAddress.get());

        // A null address, an empty one and the literal string "NULL" all show "NA"; other
        // spellings of "NULL" are not covered.
        assertEquals("NA", row("Salmiya", null).branchAddress.get());
        assertEquals("NA", row("Salmiya", "").branchAddress.get());
        assertEquals("NA", row("Salmiya", "NULL").branchAddress.get());
    }
}
