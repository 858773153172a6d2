/*
 * Flattens sections into the single position range a RecyclerView needs, where each section has
 * one header, its child items and an optional footer. refreshItems asks the subclass for section
 * and child counts, then fills four parallel arrays. For each flat position, these arrays give the
 * section, the index inside that section, and whether the position is a header or a footer.
 * getItemViewType, onCreateViewHolder and onBindViewHolder read the arrays to route each position
 * to the header, footer or child create and bind methods. The tables are rebuilt in the
 * constructor and whenever SectionObserver receives onChanged.
 */
package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分段列表适配器，支持分段头部和分段尾部，和段内的元素<br/>
 * 段：分段列表中的一段<br/>
 * 元素：段成员，包括项目和尾部<br/>
 * 项目：段项目<br/>
 * 头部：段头部，一个段只能有一个头部<br/>
 * 尾部：段尾部，一个段只能有一个尾部<br/>
 */
public abstract class SectionedAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SectionedAdapter() {
        // SectionObserver overrides only onChanged, so finer notifications such as
        // notifyItemInserted leave the tables as they were. After changing section data, call
        // notifyDataSetChanged.
        registerAdapterDataObserver(new SectionObserver(this));
        refreshItems();
    }

    private boolean[] isHeaderFlags = null;
    private boolean[] isFooterFlags = null;
    public int[] sectionIndexes = null;
    public int[] itemIndexes = null;
    private int itemCount = 0;

    @Override
	public int getItemCount() {
        return itemCount;
    }

    /**
     * 获取分段数
     */
    abstract protected int getSectionCount();

    /**
     * 是否有尾部
     */
    abstract protected boolean hasFooter(int section);

    /**
     * 获取段中项目数
     * @param section 段索引
     */
    abstract protected int getChildCount(int section);

    /**
     * 创建头部viewholder
     */
    abstract protected H createHeaderViewHolder(ViewGroup parent, int type);

    /**
     * 创建底部viewholer
     */
    abstract protected F createFooterViewHolder(ViewGroup parent, int type);

    /**
     * 创建段内间viewholder
     */
    abstract protected VH createChildViewHolder(ViewGroup parent, int type);

    /**
     * 绑定头部viewholder
     */
    abstract protected void bindHeaderViewHolder(H holder, int section);

    /**
     * 绑定尾部viewholder
     */
    abstract protected void bindFooterViewHolder(F holder, int section) ;

    /**
     * 绑定分段内部成员viewholder
     */
    abstract protected void bindChildViewHolder(VH holder, int section, int position);

    /**
     * 请求刷新项目数据
     */
    void refreshItems() {
        // The order matters: the count sizes the arrays, and buildPositions writes one slot per
        // counted element. The two passes must therefore agree on how many headers, children and
        // footers there are.
        itemCount = countItems();
        allocateArrays(itemCount);
        buildPositions();
    }

    private int countItems() {
        int r = 0;
        int size = getSectionCount();
        for (int i=0;i<size;i++) {
            // Example: two sections with 2 and 0 children, and a footer only on section 0, give
            // (2+1)+1 + (0+1)+0 = 5 positions.
            r += (getChildCount(i) + 1) + (hasFooter(i) ? 1 : 0);
        }
        return r;
    }

    /**
     * 构造列表中项目位置信息
     */
    private void buildPositions() {
        int itemsSize = getSectionCount();
        int index = 0;
        for (int i = 0; i < itemsSize; i++) {
            // For that example, position 0 is section 0's header, positions 1 and 2 are its
            // children 0 and 1, position 3 is its footer, and position 4 is section 1's header.
            // Headers and footers store item 0.
            setPosition(index, true, false, i, 0);
            index++;
            for (int k = 0; k < getChildCount(i); k++) {
                setPosition(index, false, false, i, k);
                index++;
            }
            if(hasFooter(i)) {
                setPosition(index, false, true, i, 0);
                index++;
            }
        }
    }

    private void allocateArrays(int size) {
        sectionIndexes = new int[size];
        itemIndexes = new int[size];
        isHeaderFlags = new boolean[size];
        isFooterFlags = new boolean[size];
    }

    private void setPosition(int position, boolean isHeader, boolean isFooter, int section, int item) {
        isHeaderFlags[position] = isHeader;
        isFooterFlags[position] = isFooter;
        sectionIndexes[position] = section;
        itemIndexes[position] = item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        // Types -1 and -2 are tested first, so a subclass's child view types must avoid those two
        // values.
        if(isHeaderViewType(type)) {
            holder = createHeaderViewHolder(parent, type);
        } else if (isFooterViewType(type)) {
            holder = createFooterViewHolder(parent, type);
        } else {
            holder = createChildViewHolder(parent, type);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder cjr, int position) {
        int section = sectionIndexes[position];
        int item = itemIndexes[position];
        if(isHeaderPosition(position)) {
            bindHeaderViewHolder((H) cjr, section);
        } else if (isFooterPosition(position)) {
            bindFooterViewHolder((F) cjr, section);
        } else {
            bindChildViewHolder((VH) cjr, section, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rebuilds the tables lazily if they were never built, as the flag checks below also do.
        if(sectionIndexes == null)
            refreshItems();
        int section = sectionIndexes[position];
        int item = itemIndexes[position];
        if(isHeaderPosition(position)) {
            return getHeaderViewType(section);
        } else if (isFooterPosition(position)) {
            return getFooterViewType(section);
        } else {
            return getChildViewType(section, item);
        }
    }

    /**
     * 获取表头viewtype，子类可以重写如果要有多个分段头类型
     * @param section 段索引
     */
    protected int getHeaderViewType(int section)  {
        // Overriding this to return another value also requires overriding isHeaderViewType.
        // Otherwise onCreateViewHolder sends that type to createChildViewHolder.
        return -1;
    }

    /**
     * 获取表尾viewtype，子类可以重写如果要有多个分段尾类型
     * @param section 段索引
     */
    protected int getFooterViewType(int section)  {
        return -2;
    }

    /**
     * 获取正常项目viewtype，子类可以重写如果要有多个分段项目类型
     * @param section 段索引
     */
    protected int getChildViewType(int section, int positionInSection)  {
        // Returning -1 or -2 here would make onCreateViewHolder create a header or footer holder
        // for a child.
        return -3;
    }

    /**
     * 是否表头位置
     */
    public boolean isHeaderPosition(int position) {
        if(isHeaderFlags == null) refreshItems();
        return isHeaderFlags[position];
    }

    /**
     * 是否表尾位置
     */
    public boolean isFooterPosition(int position) {
        if(isFooterFlags == null) refreshItems();
        return isFooterFlags[position];
    }

    /**
     * 是否表头viewtype
     * @param viewType 元素viewType
     */
    protected boolean isHeaderViewType(int viewType) {
        return viewType == -1;
    }

    /**
     * 是否表尾viewtype
     * @param viewType 元素viewType
     */
    protected boolean isFooterViewType(int viewType) {
        return viewType == -2;
    }
}
