package selrovik.zaldetec.com.remote20.team

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import kotlin.LazyThreadSafetyMode
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.viewmodel.Factory
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamViewModel

class TeamWizardActivity : AppCompatActivity() {

    /**
     * Created on first use, in onCreate; both repositories must be non-null by then or the !!
     * throws.
     */
    val viewModel: TeamViewModel by lazy(LazyThreadSafetyMode.NONE){
        val app= application as Application
        ViewModelProviders.of(this, Factory(application as Application,app.garageRepository!!,app.appExecutors.btExecutor,app.amicoRepository!!))[TeamViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.team_wizard_activity)
        // The view model is made here, with its factory, on every creation: the pages get it
        // without one. Its selected team is reset only on first creation, so recreation after
        // rotation keeps the retained view model's selection.
        viewModel.apply { if (savedInstanceState == null) setSelectedTeam(null) }
    }

    /**
     * Up pops the back stack of the hosted navigation graph.
     */
    override fun onNavigateUp(): Boolean {
        return findNavController(R.id.team_nav_host_fragment).navigateUp()
    }

}
