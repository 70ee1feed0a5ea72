/*
 * Builds one carousel slide from the shared carousel layout. It sets a fixed description and
 * image, hides the quinary text and the edit/view and secondary layouts, shows the tertiary
 * layout, and turns the secondary text into a Next button.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R

class CarouselSlideFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutBinding.inflateCarousel(inflater, container)
        (binding.quaternaryText as TextView).setText("Discover our risk-free plan designed to perfectly fit your needs.")
        (binding.leftImage as ImageView).setImageResource(R.drawable.carousel_nine)
        (binding.quinaryText as TextView).visibility = View.GONE
        (binding.editOrView as LinearLayout).visibility = View.GONE
        (binding.secondaryLayout as LinearLayout).visibility = View.GONE
        (binding.tertiaryLayout as LinearLayout).visibility = View.VISIBLE
        val btnNext = binding.secondaryText as TextView
        btnNext.text = "Next"
        // The tap goes to CheerClickListener with this fragment and code 17, and that listener
        // decides what Next does.
        btnNext.setOnClickListener(CheerClickListener(this, 17))
        return binding.root as LinearLayout
    }
}
