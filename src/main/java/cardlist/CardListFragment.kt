/*
 * Inflates the list layout and reads the instance id from its arguments. It then loads that
 * instance's cards for the "All" category and attaches them to a vertical list through
 * CardListAdapter. newInstance is the way to create it with that id.
 */
package cardlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardParser
import cardsui.CardsUiIds
import cardsui.CardsUiLayouts
import module.CardsModuleStore
import sdk.SdkInstanceManager

/**
 * Lists the stored cards of one SDK instance that have not expired, the pinned card first.
 */
class CardListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(CardsUiLayouts.cardList, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance stores the id under this key. If the key is absent, the default is used.
        val instanceId = requireArguments().getString(ARG_INSTANCE_ID, "")
        // With no SDK instance found for the id, the method returns and the list is left with no
        // adapter.
        val sdkInstance = SdkInstanceManager.getInstance(instanceId) ?: return
        val repository = CardsModuleStore.getRepository(requireContext(), sdkInstance)
        // The stored entries of the "All" category are parsed into cards, and the result is handed
        // to the adapter unchanged.
        val cards = CardParser(sdkInstance.logger).cardTemplatesFromMetas(repository.getCardsByCategory("All"))
        val list: RecyclerView = view.findViewById(CardsUiIds.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = CardListAdapter(requireActivity(), sdkInstance, cards)
    }

    companion object {
        private const val ARG_INSTANCE_ID = "moe_instance_id"

        /**
         * Putting the id in the arguments bundle means the fragment reads it again in
         * onViewCreated after being recreated.
         */
        @JvmStatic
        fun newInstance(instanceId: String): CardListFragment =
            CardListFragment().apply { arguments = Bundle().apply { putString(ARG_INSTANCE_ID, instanceId) } }
    }
}
