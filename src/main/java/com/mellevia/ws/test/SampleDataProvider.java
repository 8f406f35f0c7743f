/*
 * Builds fixed in-memory sample lists: strings, request parameters, mesh title items, pinyin sort
 * models, a three-level area tree and help models. Each static method creates and fills a fresh
 * ArrayList on every call, so a caller may add to or reorder a result without affecting later
 * calls. The methods share no state and can be called in any order.
 */
package com.mellevia.ws.test;

import com.mellevia.ws.city.model.AreaModel;
import com.mellevia.ws.city.view.MeshTitleView;
import com.mellevia.ws.city.view.PinyinSortListView;
import com.mellevia.ws.mine.model.HelpModel;
import com.mellevia.ws.model.NameValuePair;
import com.mellevia.ws.model.mall.ContactEntity;

import java.util.ArrayList;
import java.util.List;

public class SampleDataProvider {

	/**
	 * Five URL entries drawn from only three distinct addresses: the first equals the last, and
	 * the third equals the fourth, so consumers receive repeats.
	 */
	public static List<String> getBannerImageUrls() {
		List<String> imageUrls = new ArrayList<String>();
		imageUrls
				.add("http://a.hiphotos.baidu.com/image/pic/item/aa18972bd40735fa569c4bb29c510fb30f240848.jpg");
		imageUrls
				.add("http://b.hiphotos.baidu.com/image/pic/item/342ac65c10385343ca299d2a9113b07ecb8088d2.jpg");
		imageUrls
				.add("http://c.hiphotos.baidu.com/image/pic/item/5bafa40f4bfbfbed69062c747af0f736afc31f59.jpg");
		imageUrls
				.add("http://c.hiphotos.baidu.com/image/pic/item/5bafa40f4bfbfbed69062c747af0f736afc31f59.jpg");
		imageUrls
				.add("http://a.hiphotos.baidu.com/image/pic/item/aa18972bd40735fa569c4bb29c510fb30f240848.jpg");
		return imageUrls;
	}

	/**
	 * Four name/value pairs in insertion order; every value is a string, including the page size
	 * "12".
	 */
	public static List<NameValuePair> getRequestParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("page_size", "12"));
		params.add(new NameValuePair("placeqw", "hello"));
		params.add(new NameValuePair("apiKey", "android_client"));
		params.add(new NameValuePair("aapiKey", "android_client"));
		return params;
	}

	/**
	 * Nine entries: the same three strings repeated three times in the same order, so the list
	 * contains duplicates.
	 */
	public static List<String> getSampleTags() {
		List<String> tags = new ArrayList<String>();
		tags.add("aaaa");
		tags.add("bbbb");
		tags.add("cccc");
		tags.add("aaaa");
		tags.add("bbbb");
		tags.add("cccc");
		tags.add("aaaa");
		tags.add("bbbb");
		tags.add("cccc");
		return tags;
	}

	/**
	 * Produces strings "aaa:0" through "aaa:" plus numOfItems-1; for 3 that is "aaa:0", "aaa:1"
	 * and "aaa:2". Zero or a negative count skips the loop and yields an empty list.
	 */
	public static List<String> createNumberedItems(int numOfItems) {
		List<String> items = new ArrayList<String>();

		for (int i = 0; i < numOfItems; i++) {
			items.add("aaa:" + i);
		}
		return items;
	}

	/**
	 * Returns a new, empty, mutable list rather than null, so callers can iterate over it or add
	 * to it without a null check.
	 */
	public static List<ContactEntity> getEmptyContacts() {
		return new ArrayList<ContactEntity>();
	}

	public static List<String> getSampleNames() {
		List<String> names = new ArrayList<String>();
		names.add("aaaa");
		names.add("bbbb");
		names.add("cccc");
		names.add("dddd");
		return names;
	}

	public static List<String> getTypeTitles() {
		List<String> titles = new ArrayList<String>();
		titles.add("烂漫海滩");
		titles.add("高层");
		titles.add("小高层");
		return titles;
	}
	
	/**
	 * Four items with the same title, each given false as its second constructor argument.
	 */
	public static List<MeshTitleView.MeshItem> getRepeatedMeshTitles(){
		List<MeshTitleView.MeshItem> titles = new ArrayList<MeshTitleView.MeshItem>();
		titles.add(new MeshTitleView.MeshItem("烂漫海滩", false));
		titles.add(new MeshTitleView.MeshItem("烂漫海滩", false));
		titles.add(new MeshTitleView.MeshItem("烂漫海滩", false));
		titles.add(new MeshTitleView.MeshItem("烂漫海滩", false));
		return titles;
	}
	
	/**
	 * Four items with distinct titles, all given false as the second argument.
	 */
	public static List<MeshTitleView.MeshItem> getMeshTitles() {
		List<MeshTitleView.MeshItem> titles = new ArrayList<MeshTitleView.MeshItem>();
		titles.add(new MeshTitleView.MeshItem("高层", false));
		titles.add(new MeshTitleView.MeshItem("大厦", false));
		titles.add(new MeshTitleView.MeshItem("独栋别墅", false));
		titles.add(new MeshTitleView.MeshItem("小高层", false));
		return titles;
	}

	/**
	 * Five top-level models kept in insertion order; nothing here sorts them. Only the second one
	 * gets a child list.
	 */
	public static List<PinyinSortListView.PinyinSortModel> getPinyinSortModels() {
		List<PinyinSortListView.PinyinSortModel> sortModels = new ArrayList<PinyinSortListView.PinyinSortModel>();
		PinyinSortListView.PinyinSortModel anhui = new PinyinSortListView.PinyinSortModel();
		anhui.setSortName("安徽");
		sortModels.add(anhui);

		PinyinSortListView.PinyinSortModel guangzhou = new PinyinSortListView.PinyinSortModel();
		guangzhou.setSortName("广州");
		// The three children all carry the same name; setList is never called on the other four
		// top-level models.
		List<PinyinSortListView.PinyinSortModel> children = new ArrayList<PinyinSortListView.PinyinSortModel>();
		for (int i = 0; i < 3; i++) {
			PinyinSortListView.PinyinSortModel child = new PinyinSortListView.PinyinSortModel();
			child.setSortName("东莞");
			children.add(child);
		}
		guangzhou.setList(children);
		sortModels.add(guangzhou);

		PinyinSortListView.PinyinSortModel hunan = new PinyinSortListView.PinyinSortModel();
		hunan.setSortName("湖南");
		sortModels.add(hunan);

		PinyinSortListView.PinyinSortModel shanghai = new PinyinSortListView.PinyinSortModel();
		shanghai.setSortName("上海");
		sortModels.add(shanghai);

		PinyinSortListView.PinyinSortModel guangxi = new PinyinSortListView.PinyinSortModel();
		guangxi.setSortName("广西");
		sortModels.add(guangxi);

		return sortModels;
	}

	
	/**
	 * Tree with five roots, five middle nodes under each root and five leaves under each middle
	 * node: 25 middle nodes and 125 leaves in total.
	 */
	public static List<AreaModel> getAreaTree(){
		List<AreaModel> areaModels = new ArrayList<AreaModel>();
		for (int i = 1; i <= 5; i++) {
			AreaModel root = new AreaModel();
			root.setName("上海"+i);
			List<AreaModel> middles = new ArrayList<AreaModel>();
			for (int j = 1;j<=5;j++){
				AreaModel middle = new AreaModel();
				// Names join the indices with spaces. For example, i=2 and j=3 give "上海2 3", and
				// k=4 below it gives "上海2 3 4". Leaves never get a model list.
				middle.setName("上海"+i+" "+j);
				List<AreaModel> leaves = new ArrayList<AreaModel>();
				for (int k = 1;k <= 5;k++){
					AreaModel leaf = new AreaModel();
					leaf.setName("上海"+i+" "+j +" "+ k);
					leaves.add(leaf);
				}
				middle.setModelList(leaves);
				middles.add(middle);
			}
			root.setModelList(middles);
			areaModels.add(root);
		}
		
		return areaModels;
	}

	/**
	 * Five groups whose titles end in 0 to 4, each holding three question/answer entries, 15
	 * entries in all.
	 */
	public static List<HelpModel> getHelpModels(){
		List<HelpModel> helpModels = new ArrayList<HelpModel>();
		for (int i = 0;i<5;i++){
			HelpModel helpModel = new HelpModel("产权问题"+i);
			List<HelpModel.HelpContent> list = new ArrayList<HelpModel.HelpContent>();
			// The index j is appended to both the question text and the answer text, so entries
			// within a group differ only by that trailing digit.
			for (int j =0;j<3;j++){
				list.add(new HelpModel.HelpContent("据央视财经报道，截至11日17时28分，2015天猫“双十一”全球狂欢节交易额超719亿元，超过2014年全国社会消费品单日零售额。"+j,
						"answer从创造一个消费时点到逐渐演变成一种商业消费模式，“双十一”深刻改变了传统商业模式和消费习惯，成为消费增长的新动力。"+j));
			}
			helpModel.setList(list);
			helpModels.add(helpModel);
		}
		return helpModels;
	}
}
