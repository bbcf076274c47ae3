package app.console.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.clicks.ClickHandler
import app.drawing.DrawingViewModel
import com.evrinex.autocadws.R

/**
 * The palette page with the command line's console: its history and prompt, an input whose IME
 * action sends the typed command, and a cancel button (ClickHandler kind 5) that clears the input
 * and cancels the prompt.
 */
class ConsolePaletteFragment : Fragment(R.layout.console_palette) {
    private var viewModelFactory: ViewModelProvider.Factory? = null

    val viewModel: ConsolePaletteViewModel by viewModels { viewModelFactory!! }

    lateinit var binding: ConsolePaletteBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The session's view-model factory, as the other palettes get theirs.
        val drawingViewModel = ViewModelProvider(requireParentFragment())[DrawingViewModel::class.java]
        viewModelFactory = drawingViewModel.fileLockManagerHolder?.createViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModelFactory == null) return
        binding = ConsolePaletteBinding.bind(view)
        viewModel.history.observe(viewLifecycleOwner) { binding.history.text = it }
        viewModel.prompt.observe(viewLifecycleOwner) { binding.prompt.text = it }
        binding.input.setOnEditorActionListener { field, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.submit(field.text.toString())
                binding.input.text?.clear()
            }
            false
        }
        binding.cancel.setOnClickListener(ClickHandler(5, this))
    }

    companion object
}
