/*
 * Shows a list of card models in a RecyclerView and keeps the post card's data in step with
 * messages on the default EventBus. newInstance packs the cards into the arguments, and onCreate
 * copies them into dataList. initView hands that same list to FishingAdapter, so handlers edit it
 * in place and then only need to notify the adapter. The fragment is registered with the bus from
 * onCreate to onDestroy. Praise results from the view model are reposted as code 1 messages, which
 * onPostPraised then applies to the list.
 */
package com.zallarel.weather.fishing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallarel.components.SpacesItemDecoration
import com.zallarel.weather.card.BaseCardModel
import com.zallarel.weather.card.CardType
import com.zallarel.weather.databinding.FragmentFishingBinding
import com.zallarel.weather.event.EventMessage
import com.zallarel.weather.fishing.community.PostCardModel
import com.zallarel.weather.fishing.community.PostDetailModel
import com.zallarel.weather.fishing.community.PostViewModel
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FishingFragment:Fragment() {

    private var mBinding: FragmentFishingBinding? = null

    /**
     * Scoped to this fragment; its praiseObserve stream is observed in initObserve against the
     * view lifecycle.
     */
    val mViewModel: PostViewModel by viewModels()
    private var fishingAdapter:FishingAdapter? = null
    private var fragmentPosition:Int = 0
    /**
     * Shared with FishingAdapter as the same instance, so edits made by the event handlers show up
     * after notifyDataSetChanged.
     */
    private var dataList: MutableList<BaseCardModel> = mutableListOf()

    companion object {

        const val EXTRA_POSITION = "extra_position";
        const val EXTRA_CARD_LIST: String = "extra_cardList"

        // The cast to Serializable needs the runtime list class to implement it (ArrayList does);
        // otherwise it throws ClassCastException.
        fun newInstance(position: Int,cardList:List<BaseCardModel>): FishingFragment {
            val fragment = FishingFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_POSITION,position)
            bundle.putSerializable(EXTRA_CARD_LIST,cardList as Serializable)
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null){
            fragmentPosition = arguments.getInt(EXTRA_POSITION,0)
            // Reads back the list that newInstance stored under EXTRA_CARD_LIST.
            val cardList = arguments.getSerializable(EXTRA_CARD_LIST) as MutableList<BaseCardModel>
            dataList.clear()
            dataList.addAll(cardList)
        }
        // Registered for the fragment's whole lifetime, not just its view; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentFishingBinding.inflate(inflater,container,false)
        return  mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        initData()
    }

    fun initObserve(){
        // Each praise result is posted as a code 1 message carrying the observed value, which
        // onPostPraised here and any other registered subscriber receive.
        mViewModel.praiseObserve.observe(viewLifecycleOwner){
            EventBus.getDefault().post(EventMessage(1,it))
        }
    }

    /**
     * EventBus picks subscribers by event class, so every EventMessage handler here receives every
     * message, and the code check decides which one acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPraised(event:EventMessage<String>){
        if (event.code == 1){
            // Only the first card whose cardId is POST is searched.
            val postCard = dataList.find {
                it.cardId == CardType.POST
            }
            val postCardModel =  postCard as PostCardModel?
            val postData = postCardModel?.data?.find {
                it.id == event.data
            }
            if (postData != null) {
                // Toggles the like: praise 5 with myPraise true becomes 4 and false; praise 5 with
                // myPraise false becomes 6 and true.
                if (postData.myPraise){
                    postData.praise -= 1
                }else{
                    postData.praise += 1
                }
                postData.myPraise = !postData.myPraise
            }
            // The list is redrawn whenever a post card exists, even if no post matched the id.
            if (postCardModel != null) {
                fishingAdapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postDelRefresh(event:EventMessage<String>){
        if (event.code != 2){
            return
        }
        //刷新删除
        val postCard = dataList.find { baseCardModel -> baseCardModel.cardId == CardType.POST }
        val postCardModel = postCard as PostCardModel?
        val postData = postCardModel?.data?.find { postDetailModel -> postDetailModel.id == event.data }
        // An unknown id does nothing; a matching post is removed from the card's list and the list
        // is redrawn.
        postData?.run {
            postCardModel?.data?.remove(this)
            fishingAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postRefresh(event: EventMessage<PostDetailModel>){
        if (event.code != 3){
            return
        }

        val postCard = dataList.find { baseCardModel -> baseCardModel.cardId == CardType.POST }
        val postCardModel = postCard as PostCardModel?
        val postData = postCardModel?.data?.find { postDetailModel ->
            postDetailModel.id == event.data.id
        }
        postData?.run {
            // Puts the incoming model into the old post's slot by index, so the post keeps its
            // place in the order.
            postCardModel!!.data!!.set(postCardModel.data!!.indexOf(this), event.data)
            fishingAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshShowType(event: EventMessage<String>){
        if (event.code != 5){
            return
        }
        // Code 5 messages carry no data this fragment uses; they only force a full redraw.
        fishingAdapter?.notifyDataSetChanged()
    }

    fun initView() {
        mBinding?.rvFishing?.layoutManager = LinearLayoutManager(requireActivity())
        mBinding?.rvFishing?.addItemDecoration(SpacesItemDecoration(requireActivity()))
        // Built on dataList itself, not a copy, which the event handlers rely on.
        fishingAdapter = FishingAdapter(dataList)
        val mRecyclerview = mBinding?.rvFishing
        mRecyclerview?.adapter = fishingAdapter
    }

    fun initData(){

    }
}
