package com.zaldetec.valdalor.amicobletag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.adapters.AmicoAdapter
import com.zaldetec.valdalor.amicobletag.adapters.amicoHolderRecycler
import com.zaldetec.valdalor.amicobletag.viewmodel.AmicoViewModel

/**
 * The tags home: the saved tags, each opening its actions sheet (rename, delete, find). The add
 * button scans a new tag's barcode, the map button shows the tags on a map.
 */
class AmicoHome : Fragment() {

    val viewModel: AmicoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as MainAmicoActivity).viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.amico_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AmicoAdapter(null) { _, friend, _ ->
            AmicoMenuSheet.newInstance(friend).show(childFragmentManager, AmicoMenuSheet.TAG)
        }
        view.findViewById<RecyclerView>(R.id.friends_list).apply {
            layoutManager = LinearLayoutManager(context)
            setRecyclerListener(amicoHolderRecycler)
            this.adapter = adapter
        }
        viewModel.allFriends.observe(viewLifecycleOwner, Observer { adapter.items = it })
        view.findViewById<View>(R.id.fab).setOnClickListener {
            // The scan result reaches the activity's onActivityResult, which saves the tag.
            BarcodeReaderActivity.startActivity(activity!!)
        }
        view.findViewById<View>(R.id.map_btn).setOnClickListener {
            findNavController().navigate(R.id.amicoMapFragment)
        }
    }
}
